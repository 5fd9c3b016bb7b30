/*
 * Binds the font list screen: a collapsible banner, an add button, a premium text button, a
 * LinearLayout, two RecyclerViews, a toolbar and a display text, under a ConstraintLayout root.
 * inflate creates the layout's root and passes it to bind. bind finds the eight children by id and
 * builds the binding. The first absent child ends the lookup with a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;
import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FontListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView banner;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView displayFontText;

  @NonNull
  public final LinearLayout fontLayout;

  @NonNull
  public final RecyclerView fontStyleList;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final TextView premiumButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the id names bind resolves (banner, btn_add,
   * btn_get_premium and so on), not the field order, so premiumButton comes third and
   * displayFontText last. Two TextView and two RecyclerView parameters share a type, so swapping
   * them still compiles; keep this list and the call in bind in step.
   */
  public FontListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCollapsibleBannerView banner, @NonNull FloatingActionButton addButton,
      @NonNull TextView premiumButton, @NonNull LinearLayout fontLayout,
      @NonNull RecyclerView fontStyleList, @NonNull RecyclerView iconList,
      @NonNull Toolbar toolbar, @NonNull TextView displayFontText) {
    this.rootView = rootView;
    this.banner = banner;
    this.addButton = addButton;
    this.premiumButton = premiumButton;
    this.fontLayout = fontLayout;
    this.fontStyleList = fontStyleList;
    this.iconList = iconList;
    this.toolbar = toolbar;
    this.displayFontText = displayFontText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; the addView below attaches
    // the root. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.font_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.banner;
      MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = Resources2.Id.btn_add;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = Resources2.Id.btn_get_premium;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = Resources2.Id.ll_font;
      LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = Resources2.Id.rc_font_style;
      RecyclerView fontStyleList = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleList == null) {
        break missingId;
      }

      id = Resources2.Id.rc_icons;
      RecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = Resources2.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up last although its field is declared earlier. Lookup order only decides which id
      // is reported when several are missing.
      id = Resources2.Id.tv_display_font;
      TextView displayFontText = ViewBindings.findChildViewById(rootView, id);
      if (displayFontText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a wrong root type surfaces as
      // ClassCastException after all eight lookups succeed.
      return new FontListBinding((ConstraintLayout) rootView, banner, addButton, premiumButton,
          fontLayout, fontStyleList, iconList, toolbar, displayFontText);
    }
    // The block label and this local string share the name missingId. Java keeps labels and
    // variables in separate namespaces, so both are legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the font store layout, whose ConstraintLayout root holds sixteen named children. These are
 * two Barriers and a Guideline for constraints, four LinearLayouts (three of them buttons), a
 * ProgressBar, two RecyclerViews and six text views. inflate creates the root and hands it to
 * bind, which resolves every child by id in a fixed order and passes them to the constructor. The
 * first absent id stops the lookup with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class FontStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views. They take part in the id lookup like
   * any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final LinearLayout buyButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView displayFontText;

  @NonNull
  public final LinearLayout fontLayout;

  @NonNull
  public final RecyclerView fontStyleList;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final TextView howToInstallText;

  @NonNull
  public final LinearLayout installAllButton;

  @NonNull
  public final TextView installAllText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout premiumButton;

  @NonNull
  public final TextView selectText;

  /**
   * Parameters follow the alphabetical order of the id names bind resolves (barrier,
   * barrier_button, btn_buy and so on), not the field order. With six TextView and four
   * LinearLayout parameters, a swap between two of the same type still compiles. Any edit must
   * keep this list and the call in bind in step.
   */
  public FontStoreBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierButton, @NonNull LinearLayout buyButton,
      @NonNull LinearLayout premiumButton, @NonNull LinearLayout installAllButton,
      @NonNull Guideline centerGuideline, @NonNull LinearLayout fontLayout,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView fontStyleList,
      @NonNull RecyclerView iconList, @NonNull TextView coinText,
      @NonNull TextView displayFontText, @NonNull TextView howToInstallText,
      @NonNull TextView installAllText, @NonNull TextView messageText,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierButton = barrierButton;
    this.buyButton = buyButton;
    this.premiumButton = premiumButton;
    this.installAllButton = installAllButton;
    this.centerGuideline = centerGuideline;
    this.fontLayout = fontLayout;
    this.loadingBar = loadingBar;
    this.fontStyleList = fontStyleList;
    this.iconList = iconList;
    this.coinText = coinText;
    this.displayFontText = displayFontText;
    this.howToInstallText = howToInstallText;
    this.installAllText = installAllText;
    this.messageText = messageText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets this layout's root and the parent only
    // shapes layout params. The addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(Resources2.Layout2.font_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontStoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = Resources2.Id.barrier_button;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = Resources2.Id.btn_buy;
      LinearLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to LinearLayout happens on assignment. A view with this
      // id but another type throws ClassCastException rather than reaching the missing-view error.
      id = Resources2.Id.btn_get_premium;
      LinearLayout premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = Resources2.Id.btn_install_all;
      LinearLayout installAllButton = ViewBindings.findChildViewById(rootView, id);
      if (installAllButton == null) {
        break missingId;
      }

      id = Resources2.Id.center_vertical;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = Resources2.Id.ll_font;
      LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLayout == null) {
        break missingId;
      }

      id = Resources2.Id.pg_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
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

      id = Resources2.Id.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_display_font;
      TextView displayFontText = ViewBindings.findChildViewById(rootView, id);
      if (displayFontText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_how_to_install;
      TextView howToInstallText = ViewBindings.findChildViewById(rootView, id);
      if (howToInstallText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_install_all;
      TextView installAllText = ViewBindings.findChildViewById(rootView, id);
      if (installAllText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_select;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new FontStoreBinding((ConstraintLayout) rootView, barrier, barrierButton, buyButton,
          premiumButton, installAllButton, centerGuideline, fontLayout, loadingBar, fontStyleList,
          iconList, coinText, displayFontText, howToInstallText, installAllText, messageText,
          selectText);
    }
    // id holds the last id tried, which is the first missing one in lookup order. With both
    // tv_message and tv_select absent, the message names tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen layout: three LinearLayout sections, a native ad view from the ads module,
 * and a Toolbar, under a ConstraintLayout root. Instances come from bind, reached directly or
 * through either inflate overload. bind resolves five children in a set order and throws on the
 * first one that cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Resources2;
import com.lanbenix.adsmodule.MyNativeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout iconsLayout;

  /**
   * The type comes from the external ads module imported above. The layout must declare that exact
   * view class at native_ads, or the cast in bind throws.
   */
  @NonNull
  public final MyNativeView nativeAds;

  @NonNull
  public final LinearLayout stickerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout widgetsLayout;

  /**
   * The three LinearLayout parameters come first and share a type (icons, sticker, widgets). A
   * swap compiles silently, so direct callers must keep this order.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout iconsLayout,
      @NonNull LinearLayout stickerLayout, @NonNull LinearLayout widgetsLayout,
      @NonNull MyNativeView nativeAds, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.iconsLayout = iconsLayout;
    this.stickerLayout = stickerLayout;
    this.widgetsLayout = widgetsLayout;
    this.nativeAds = nativeAds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The later addView does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // Children are resolved in the order ll_icons, ll_sticker, ll_widgets, native_ads, toolbar. id
    // tracks the current one, so the message names the first absent child. For example, a missing
    // toolbar after four successes is reported as toolbar.
    missingId: {
      id = Resources2.StringRes.ll_icons;
      LinearLayout iconsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.ll_sticker;
      LinearLayout stickerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.ll_widgets;
      LinearLayout widgetsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetsLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.native_ads;
      // A null result exits the block, while a wrong type throws ClassCastException here instead
      // of the missing-view message.
      MyNativeView nativeAds = (MyNativeView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = Resources2.StringRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is the last step. A top view that is not a ConstraintLayout fails here,
      // after all children were found.
      return new MainScreenBinding((ConstraintLayout) rootView, iconsLayout, stickerLayout,
          widgetsLayout, nativeAds, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the banner_toolbar layout, a ConstraintLayout holding a banner view, two frames, a toolbar
 * and a coin sub-layout. The coin sub-layout is not spread into fields here. bind finds its root
 * view, hands it to CoinTextBinding.bind, and keeps the nested binding in coinBinding. Both
 * inflate overloads end in bind, which stops at the first absent id and throws with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;

import app.res.R;

public final class BannerToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView banner;

  @NonNull
  public final FrameLayout coinFrame;

  @NonNull
  public final FrameLayout iconsFrame;

  /**
   * Nested binding for the coin sub-layout. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final CoinTextBinding coinBinding;

  @NonNull
  public final Toolbar toolbar;

  public BannerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCollapsibleBannerView banner, @NonNull FrameLayout coinFrame,
      @NonNull FrameLayout iconsFrame, @NonNull CoinTextBinding coinBinding,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.coinFrame = coinFrame;
    this.iconsFrame = iconsFrame;
    this.coinBinding = coinBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand below, so the view
    // passed to bind is the layout root.
    View root = inflater.inflate(R.layout.banner_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.banner;
      MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fr_coin;
      FrameLayout coinFrame = ViewBindings.findChildViewById(rootView, id);
      if (coinFrame == null) {
        break missingId;
      }

      id = R.id.fr_icons;
      FrameLayout iconsFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconsFrame == null) {
        break missingId;
      }

      // The coin entry is fetched as a plain View, because its concrete type is left to the nested
      // binding.
      id = R.id.layout_coin;
      View coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }
      // Runs only once coinView is known to be non-null, and before the toolbar lookup. The nested
      // binding is therefore created even when the toolbar turns out to be missing.
      CoinTextBinding coinBinding = CoinTextBinding.bind(coinView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here, after all lookups.
      return new BannerToolbarBinding((ConstraintLayout) rootView, banner, coinFrame, iconsFrame,
          coinBinding, toolbar);
    }
    // Reports the id that was current when the block was left. For example, a missing toolbar
    // yields the full resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the widget_collection layout and exposes its ConstraintLayout root with two
 * Lottie animation views, a sticker image, a TabLayout, a ViewPager2 and a section held as its own
 * NoInternetBinding. inflate builds the tree and calls bind. bind runs six lookups in order and
 * builds the binding only if all succeed; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.Resources2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class WidgetCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView btnCustomWidget;

  @NonNull
  public final ImageView btnSticker;

  /**
   * Holds the nested binding that NoInternetBinding.bind built from the view with the noInternet
   * id, not that view itself.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LottieAnimationView pgLoading;

  @NonNull
  public final TabLayout tabCollection;

  @NonNull
  public final ViewPager2 vpWidgetCollection;

  public WidgetCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnCustomWidget, @NonNull ImageView btnSticker,
      @NonNull NoInternetBinding noInternet, @NonNull LottieAnimationView pgLoading,
      @NonNull TabLayout tabCollection, @NonNull ViewPager2 vpWidgetCollection) {
    this.root = rootView;
    this.btnCustomWidget = btnCustomWidget;
    this.btnSticker = btnSticker;
    this.noInternet = noInternet;
    this.pgLoading = pgLoading;
    this.tabCollection = tabCollection;
    this.vpWidgetCollection = vpWidgetCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. Attaching, when requested, happens after inflation and needs
    // a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.widget_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCollectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The order is btnCustomWidget, btnSticker, noInternet, pgLoading, tabCollection,
    // vpWidgetCollection. With pgLoading and vpWidgetCollection both absent, the message names
    // pgLoading.
    missingId: {
      id = Resources2.StringRes.btnCustomWidget;
      LottieAnimationView btnCustomWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomWidget == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnSticker;
      ImageView btnSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSticker == null) {
        break missingId;
      }

      id = Resources2.StringRes.noInternet;
      // Fetched as a plain View, because typed access to it comes from the nested binding built
      // next.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // Runs before pgLoading and the later views are looked up, so any failure inside
      // NoInternetBinding.bind is raised ahead of any later missing id.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = Resources2.StringRes.pgLoading;
      LottieAnimationView pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = Resources2.StringRes.tabCollection;
      TabLayout tabCollection = ViewBindings.findChildViewById(rootView, id);
      if (tabCollection == null) {
        break missingId;
      }

      id = Resources2.StringRes.vpWidgetCollection;
      ViewPager2 vpWidgetCollection = ViewBindings.findChildViewById(rootView, id);
      if (vpWidgetCollection == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a root of another type fails with
      // ClassCastException instead of the missing-id error.
      return new WidgetCollectionBinding((ConstraintLayout) rootView, btnCustomWidget, btnSticker,
          binding_noInternet, pgLoading, tabCollection, vpWidgetCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

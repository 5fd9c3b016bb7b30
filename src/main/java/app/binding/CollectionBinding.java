/*
 * Binds the collection layout: a ViewPager2, a tab strip, a Lottie animation view, and an included
 * block that gets its own NoInternetBinding. bind finds each child by id and wraps the included
 * view in its nested binding as soon as it is found. It throws, naming the first missing id, if
 * any child is absent. inflate loads the layout, optionally attaches it, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.res.Resources2;

public final class CollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 collectionViewPager;

  /**
   * Holds a nested binding object rather than a view, so the included block's children are reached
   * through it.
   */
  @NonNull
  public final NoInternetBinding layoutErrorNet;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TabLayout tabCollection;

  public CollectionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NoInternetBinding layoutErrorNet,
      @NonNull final ViewPager2 collectionViewPager,
      @NonNull final LottieAnimationView loadingAnimation, @NonNull final TabLayout tabCollection) {
    this.rootView = rootView;
    this.layoutErrorNet = layoutErrorNet;
    this.collectionViewPager = collectionViewPager;
    this.loadingAnimation = loadingAnimation;
    this.tabCollection = tabCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBinding bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = Resources2.Id.no_internet;
      // Looked up as a plain View because only NoInternetBinding.bind needs to know its contents.
      final View layoutErrorNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorNet == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later id is missing, this nested binding is
      // created and then dropped when the exception is thrown.
      final NoInternetBinding layoutErrorNetBinding = NoInternetBinding.bind(layoutErrorNet);

      id = Resources2.Id.pager_collection;
      final ViewPager2 collectionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewPager == null) {
        break missingId;
      }

      id = Resources2.Id.pg_loading;
      // In this layout the pg_loading id must name a LottieAnimationView. A view of another class
      // under that id throws ClassCastException at this assignment instead of reaching the
      // missing-id path.
      final LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = Resources2.Id.tab_collection;
      final TabLayout tabCollection = ViewBindings.findChildViewById(rootView, id);
      if (tabCollection == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups, so a wrong root
      // class surfaces last.
      return new CollectionBinding((ConstraintLayout) rootView, layoutErrorNetBinding,
          collectionViewPager, loadingAnimation, tabCollection);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is done by hand below, so a non-null parent is required only when attachToParent
    // is true.
    final View root = inflater.inflate(Resources2.Layout2.collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds an activity layout made of a toolbar, a frame and two included sub-layouts that get their
 * own bindings. bind finds each piece under the ConstraintLayout root. It passes the two included
 * roots to FontStoreBinding.bind and CoinTextBinding.bind and stores the resulting nested bindings
 * rather than the raw views.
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
import app.res.Resources2;

public final class CoinActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included view found at Resources2.StringRes.content; that view's
   * children are reached through this binding.
   */
  @NonNull
  public final FontStoreBinding content;

  @NonNull
  public final FrameLayout coinFrame;

  @NonNull
  public final CoinTextBinding coinLayout;

  @NonNull
  public final Toolbar toolbar;

  public CoinActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontStoreBinding content, @NonNull FrameLayout frCoin,
      @NonNull CoinTextBinding layoutCoin, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.coinFrame = frCoin;
    this.coinLayout = layoutCoin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout2.coinActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = Resources2.StringRes.content;
      // Kept as a plain View because it is only handed to FontStoreBinding.bind as that binding's
      // root.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already run when a later
      // lookup such as toolbar fails and the method throws.
      FontStoreBinding content = FontStoreBinding.bind(contentView);

      id = Resources2.StringRes.coinFrame;
      FrameLayout coinFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinFrame == null) {
        break missingId;
      }

      id = Resources2.StringRes.coinLayout;
      View coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }
      // Only the nested binding goes to the constructor; the raw coinLayout view is not stored in
      // any field.
      CoinTextBinding coinLayoutBinding = CoinTextBinding.bind(coinLayout);

      id = Resources2.StringRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CoinActivityBinding((ConstraintLayout) rootView, content, coinFrame,
          coinLayoutBinding, toolbar);
    }
    // id names whichever of content, coinFrame, coinLayout or toolbar was missing; an exception
    // raised inside a nested bind call propagates directly and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

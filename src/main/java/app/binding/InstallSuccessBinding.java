/*
 * Binds the install_success layout, a ConstraintLayout screen with a barrier, icon and preview
 * images, a Lottie animation, a toolbar, two texts and an included coin_text layout. bind checks
 * the required children in a fixed order, setting id before each lookup so the shared throw after
 * the labelled block reports the first absent one. The included view is found as a plain View and
 * then turned into a nested CoinTextBinding, so the holder exposes it as a binding rather than a
 * widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;

public final class InstallSuccessBinding
  implements ViewBinding {
  @NonNull
  
  public final ConstraintLayout root;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, yet it is bound like any other child
   * and must exist.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ImageView previewCollection;

  @NonNull
  public final ImageView previewIcon;

  /**
   * Nested binding for the included layout; its root is a TextView, reached through
   * layoutCoin.coinText or layoutCoin.getRoot().
   */
  @NonNull
  public final CoinTextBinding layoutCoin;

  @NonNull
  public final LottieAnimationView congratsAnimation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView installSuccessText;

  @NonNull
  public final TextView tipsText;

  public InstallSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView iconBackground, @NonNull ImageView previewCollection,
      @NonNull ImageView previewIcon, @NonNull CoinTextBinding layoutCoin,
      @NonNull LottieAnimationView congratsAnimation, @NonNull Toolbar toolbar, @NonNull TextView installSuccessText,
      @NonNull TextView tipsText) {
    this.root = rootView;
    this.barrier = barrier;
    this.iconBackground = iconBackground;
    this.previewCollection = previewCollection;
    this.previewIcon = previewIcon;
    this.layoutCoin = layoutCoin;
    this.congratsAnimation = congratsAnimation;
    this.toolbar = toolbar;
    this.installSuccessText = installSuccessText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InstallSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.install_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallSuccessBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ShapeableImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.preview_collection;
      ImageView previewCollection = ViewBindings.findChildViewById(rootView, id);
      if (previewCollection == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      // The include is looked up untyped because its type is checked by the nested bind, not here.
      View layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }
      // CoinTextBinding.bind casts the found view to TextView, so a wrong view type here surfaces
      // as ClassCastException rather than the missing-ID error, and does so before the remaining
      // children are checked.
      CoinTextBinding binding_layoutCoin = CoinTextBinding.bind(layoutCoin);

      id = R.id.congrats_animation;
      LottieAnimationView congratsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (congratsAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.install_success_text;
      TextView installSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (installSuccessText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Every argument has passed its null check, so the holder never carries a null field; the
      // root cast to ConstraintLayout is the last check.
      return new InstallSuccessBinding((ConstraintLayout) rootView, barrier, iconBackground,
          previewCollection, previewIcon, binding_layoutCoin, congratsAnimation, toolbar, installSuccessText, tipsText);
    }
    // Example: with toolbar absent, id was last set to R.id.toolbar, so the message names the
    // toolbar entry even though install_success_text and tips_text were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

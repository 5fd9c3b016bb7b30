/*
 * Inflates the activity_result screen and binds eight child views under a ConstraintLayout root,
 * from the toolbar and status texts to the animation and ad views. The inflate overloads pass the
 * root to bind, which resolves the children one by one in a fixed order. It throws at the first ID
 * that is absent, so no instance is ever created with a missing view. The binding only stores
 * references and adds no behaviour.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbenix.adsmodule.MyNativeView;

public final class ResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView congrats;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final MyNativeView nativeAds;

  /**
   * This field is named previewImage but looked up by R.id.preview, so searching the layout for
   * previewImage finds nothing.
   */
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameter order differs from field order: the three ImageView parameters come first, then the
   * animation, ad view, toolbar and the two TextViews. Neighbours of the same type can be swapped
   * without a compile error, so bind's argument list must follow this exact sequence.
   */
  public ResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView frameImage,
      @NonNull ImageView previewImage, @NonNull ImageView successImage,
      @NonNull LottieAnimationView congrats, @NonNull MyNativeView nativeAds,
      @NonNull Toolbar toolbar, @NonNull TextView successText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.congrats = congrats;
    this.frameImage = frameImage;
    this.nativeAds = nativeAds;
    this.previewImage = previewImage;
    this.toolbar = toolbar;
    this.successImage = successImage;
    this.successText = successText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.congrats;
      LottieAnimationView congrats = ViewBindings.findChildViewById(rootView, id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.native_ads;
      MyNativeView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // tipsText is checked last, so it is reported only when every earlier view exists. For
      // example, with both toolbar and tipsText gone, the message names toolbar.
      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new ResultBinding((ConstraintLayout) rootView, frameImage, previewImage,
          successImage, congrats, nativeAds, toolbar, successText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

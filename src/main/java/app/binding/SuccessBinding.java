/*
 * Inflates the activity_done screen and binds five children under a ConstraintLayout root: a
 * success image and text, a toolbar, a Lottie animation view and a native ad view. It shares IDs
 * such as success_image, congrats and native_ads with ResultBinding but has no frame, preview or
 * tips views. bind resolves the children in a fixed order and throws at the first missing one.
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

public final class SuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView congrats;

  @NonNull
  public final MyNativeView nativeAds;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView successText;

  /**
   * successImage comes first among the child parameters even though it is declared after toolbar;
   * bind passes its arguments in this parameter order.
   */
  public SuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView successImage,
      @NonNull LottieAnimationView congrats, @NonNull MyNativeView nativeAds,
      @NonNull Toolbar toolbar, @NonNull TextView successText) {
    this.rootView = rootView;
    this.congrats = congrats;
    this.nativeAds = nativeAds;
    this.toolbar = toolbar;
    this.successImage = successImage;
    this.successText = successText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // With a root holding only toolbar and successText, this first lookup already fails, and the
      // exception names success_image, not the later IDs.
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

      return new SuccessBinding((ConstraintLayout) rootView, successImage, congrats, nativeAds,
          toolbar, successText);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so the text
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

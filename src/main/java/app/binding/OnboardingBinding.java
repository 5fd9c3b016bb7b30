/*
 * Gives typed access to the onboarding layout's image and two text views. bind looks them up in
 * the order img_onboarding, tv_des, tv_title. It builds the binding only if all three exist;
 * otherwise it throws a NullPointerException carrying the resource name of the first one missing.
 * inflate loads the layout, attaches it to the parent only on request, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewTitle;

  public OnboardingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView onboardingImage, @NonNull final TextView textViewDes,
      @NonNull final TextView textViewTitle) {
    this.rootView = rootView;
    this.onboardingImage = onboardingImage;
    this.textViewDes = textViewDes;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    // Example: with tv_des and tv_title both absent, the break happens at tv_des, so the message
    // names tv_des alone.
    missingId: {
      id = Resources2.Id.img_onboarding;
      final ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = Resources2.Id.tv_des;
      final TextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title;
      final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another class throws ClassCastException even
      // after all three lookups have passed.
      return new OnboardingBinding((ConstraintLayout) rootView, onboardingImage, textViewDes,
          textViewTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for the root's LayoutParams during inflation. Attaching is the
    // addView step below.
    final View root = inflater.inflate(Resources2.Layout2.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

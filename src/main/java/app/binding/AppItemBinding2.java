/*
 * Gives typed access to the views of one app-item card layout, so callers can reach each child
 * without their own lookups. The inflate methods load Resources2.Layout2.appItem, optionally add
 * the result to a parent, and hand the root to bind. bind finds all fifteen required children
 * under that root and passes them, with the root, to the constructor. Every reference is final and
 * set once, and a layout lacking any required child makes bind throw instead of returning a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Resources2;

public final class AppItemBinding2 implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the view it receives to CardView to fill
   * this, so a root of another type fails with ClassCastException.
   */
  @NonNull public final CardView rootView;
  /**
   * A Barrier is a layout helper rather than content, but it is bound like the other children, so
   * bind throws if the layout drops it.
   */
  @NonNull public final Barrier barrier;
  @NonNull public final ImageView editLabelButton;
  @NonNull public final TextView installButton;
  @NonNull public final ImageView removeButton;
  @NonNull public final TextView unlockButton;
  @NonNull public final CardView appCard;
  @NonNull public final CardView iconCard;
  @NonNull public final ConstraintLayout container;
  @NonNull public final ImageView appImage;
  @NonNull public final ImageView convertImage;
  @NonNull public final ImageView iconImage;
  @NonNull public final LottieAnimationView cursorLottie;
  @NonNull public final LottieAnimationView cursorIconLottie;
  @NonNull public final TextView appLabel;
  @NonNull public final TextView displayLabel;

  public AppItemBinding2(
      @NonNull CardView rootView,
      @NonNull Barrier barrier,
      @NonNull ImageView btnEditLabel,
      @NonNull TextView btnInstall,
      @NonNull ImageView btnRemove,
      @NonNull TextView btnUnlock,
      @NonNull CardView cardApp,
      @NonNull CardView cardIcon,
      @NonNull ConstraintLayout ctContainer,
      @NonNull ImageView imgApp,
      @NonNull ImageView imgConvert,
      @NonNull ImageView imgIcon,
      @NonNull LottieAnimationView lottieCursor,
      @NonNull LottieAnimationView lottieCursorIcon,
      @NonNull TextView tvLabelApp,
      @NonNull TextView tvLabelDisplay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.editLabelButton = btnEditLabel;
    this.installButton = btnInstall;
    this.removeButton = btnRemove;
    this.unlockButton = btnUnlock;
    this.appCard = cardApp;
    this.iconCard = cardIcon;
    this.container = ctContainer;
    this.appImage = imgApp;
    this.convertImage = imgConvert;
    this.iconImage = imgIcon;
    this.cursorLottie = lottieCursor;
    this.cursorIconLottie = lottieCursorIcon;
    this.appLabel = tvLabelApp;
    this.displayLabel = tvLabelDisplay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot is false, so inflate returns the
    // layout root rather than the parent, and attaching is left to the explicit addView.
    View root = inflater.inflate(Resources2.Layout2.appItem, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static AppItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // missing; the success path returns from inside and never reaches the throw below.
    missingId: {
      id = Resources2.StringRes.barrier;
      // findChildViewById searches the views under rootView, and the cast expects a Barrier at
      // this id; a view of another type gives ClassCastException, not the missing-view error.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) break missingId;

      id = Resources2.StringRes.editLabelButton;
      ImageView editLabelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editLabelButton == null) break missingId;

      // If both this view and removeButton are absent, the break happens here, so the message
      // names only this id.
      id = Resources2.StringRes.installButton;
      TextView installButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) break missingId;

      id = Resources2.StringRes.removeButton;
      ImageView removeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) break missingId;

      id = Resources2.StringRes.unlockButton;
      TextView unlockButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) break missingId;

      id = Resources2.StringRes.appCard;
      CardView appCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (appCard == null) break missingId;

      id = Resources2.StringRes.iconCard;
      CardView iconCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) break missingId;

      id = Resources2.StringRes.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;

      id = Resources2.StringRes.appImage;
      ImageView appImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) break missingId;

      id = Resources2.StringRes.convertImage;
      ImageView convertImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (convertImage == null) break missingId;

      id = Resources2.StringRes.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) break missingId;

      id = Resources2.StringRes.cursorLottie;
      LottieAnimationView cursorLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cursorLottie == null) break missingId;

      id = Resources2.StringRes.cursorIconLottie;
      LottieAnimationView cursorIconLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cursorIconLottie == null) break missingId;

      id = Resources2.StringRes.appLabel;
      TextView appLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) break missingId;

      id = Resources2.StringRes.displayLabel;
      TextView displayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayLabel == null) break missingId;

      // Reached only after all fifteen lookups succeed; the root is cast to CardView at this
      // point.
      return new AppItemBinding2(
          (CardView) rootView,
          barrier,
          editLabelButton,
          installButton,
          removeButton,
          unlockButton,
          appCard,
          iconCard,
          container,
          appImage,
          convertImage,
          iconImage,
          cursorLottie,
          cursorIconLottie,
          appLabel,
          displayLabel);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

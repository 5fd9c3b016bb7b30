/*
 * Binds an item layout whose ConstraintLayout root holds eleven required children: a Barrier, two
 * TextViews named as install and unlock buttons, a CardView, three ImageViews, an animation view,
 * a radio button and two more TextViews. The inflate overloads create the view tree and pass its
 * root to bind. bind checks each child by id in declaration order and only then builds the
 * instance, with every reference non-null. A missing child ends the lookup at once and becomes a
 * NullPointerException naming that child's resource.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Barrier is looked up like any other child, so the layout must give it an id even though it
   * is a constraint helper rather than visible content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final CardView cardApp;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgConvert;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as the animation view class, so bind's generic lookup returns that type directly. A view
   * with this id but of another class fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LottieAnimationView lottieCursorIcon;

  @NonNull
  public final MaterialRadioButton rbIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDisplayName;

  public IconItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnInstall, @NonNull TextView btnUnlock, @NonNull CardView cardApp,
      @NonNull ImageView imgAppIcon, @NonNull ImageView imgConvert, @NonNull ImageView imgIcon,
      @NonNull LottieAnimationView lottieCursorIcon, @NonNull MaterialRadioButton rbIcon,
      @NonNull TextView tvAppName, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnInstall = btnInstall;
    this.btnUnlock = btnUnlock;
    this.cardApp = cardApp;
    this.imgAppIcon = imgAppIcon;
    this.imgConvert = imgConvert;
    this.imgIcon = imgIcon;
    this.lottieCursorIcon = lottieCursorIcon;
    this.rbIcon = rbIcon;
    this.tvAppName = tvAppName;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add getRoot() to a container before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is consulted only for layout parameters. Attaching is done separately below so
    // that bind always receives the inflated layout's own root, because inflate returns the parent
    // itself when it attaches.
    View root = inflater.inflate(Resources2.Layout2.iconItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step writes id before the search, so after a break id names the view that was not
      // found. With barrier and btnInstall present but btnUnlock missing, the exception reports
      // btnUnlock and no later child is examined.
      id = Resources2.Id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = Resources2.Id.btnInstall;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = Resources2.Id.btnUnlock;
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = Resources2.Id.cardApp;
      CardView cardApp = ViewBindings.findChildViewById(rootView, id);
      if (cardApp == null) {
        break missingId;
      }

      id = Resources2.Id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = Resources2.Id.imgConvert;
      ImageView imgConvert = ViewBindings.findChildViewById(rootView, id);
      if (imgConvert == null) {
        break missingId;
      }

      id = Resources2.Id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = Resources2.Id.lottieCursorIcon;
      LottieAnimationView lottieCursorIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieCursorIcon == null) {
        break missingId;
      }

      id = Resources2.Id.rbIcon;
      MaterialRadioButton rbIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbIcon == null) {
        break missingId;
      }

      id = Resources2.Id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = Resources2.Id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed.
      return new IconItemBinding((ConstraintLayout) rootView, barrier, btnInstall, btnUnlock,
          cardApp, imgAppIcon, imgConvert, imgIcon, lottieCursorIcon, rbIcon, tvAppName,
          tvDisplayName);
    }
    // getResourceName gives the full resource name for the stored id, and that name is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

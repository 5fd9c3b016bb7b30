/*
 * Wraps one inflated app_item view tree, whose root is a CardView, in an object whose final fields
 * give typed access to each child view it needs. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated view to bind, and both routes end in bind.
 * bind looks up every child by id in a fixed order and builds the object only when all of them are
 * found. If one is absent, it throws and names the first absent id. The fields keep pointing at
 * the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.res.R;

public final class AppItemBinding3 implements ViewBinding {
  /**
   * The layout's top-level card, also returned by getRoot. bind takes it by casting the view it
   * was given, not by searching for a child.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView changeBackgroundButton;

  @NonNull
  public final ImageView editLabelButton;

  @NonNull
  public final TextView installButton;

  @NonNull
  public final TextView unlockButton;

  @NonNull
  public final CardView appCard;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final ImageView convertImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView iconBackgroundImage;

  @NonNull
  public final LottieAnimationView cursorAnimation;

  @NonNull
  public final LottieAnimationView cursorIconAnimation;

  @NonNull
  public final MaterialRadioButton iconRadioButton;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final TextView displayLabel;

  /**
   * Stores the views as given and checks none of them. bind only calls this after every lookup has
   * returned non-null, so code calling the constructor directly must keep that rule itself.
   */
  public AppItemBinding3(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ImageView changeBackgroundButton, @NonNull ImageView editLabelButton,
      @NonNull TextView installButton, @NonNull TextView unlockButton, @NonNull CardView appCard,
      @NonNull CardView iconCard, @NonNull ConstraintLayout container, @NonNull ImageView appImage,
      @NonNull ImageView convertImage, @NonNull ImageView iconImage,
      @NonNull ShapeableImageView iconBackgroundImage, @NonNull LottieAnimationView cursorAnimation,
      @NonNull LottieAnimationView cursorIconAnimation,
      @NonNull MaterialRadioButton iconRadioButton, @NonNull TextView appLabel,
      @NonNull TextView displayLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.changeBackgroundButton = changeBackgroundButton;
    this.editLabelButton = editLabelButton;
    this.installButton = installButton;
    this.unlockButton = unlockButton;
    this.appCard = appCard;
    this.iconCard = iconCard;
    this.container = container;
    this.appImage = appImage;
    this.convertImage = convertImage;
    this.iconImage = iconImage;
    this.iconBackgroundImage = iconBackgroundImage;
    this.cursorAnimation = cursorAnimation;
    this.cursorIconAnimation = cursorIconAnimation;
    this.iconRadioButton = iconRadioButton;
    this.appLabel = appLabel;
    this.displayLabel = displayLabel;
  }

  /**
   * Meets the ViewBinding contract with the narrower CardView return type, so callers can use card
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static AppItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static AppItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only to build
    // matching LayoutParams. With attach true, inflate would return the parent instead of the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order written below, and the first one that returns null ends the search.
   * The message therefore names only that id, even if later ids are also absent. rootView must be
   * a CardView, or the final cast throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static AppItemBinding3 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Reaching the return
    // inside the block means every view was found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns an unchecked generic result, so if this id sits on a view that
      // is not a Barrier, the assignment throws ClassCastException rather than the missing-view
      // exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_change_background;
      ImageView changeBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (changeBackgroundButton == null) {
        break missingId;
      }

      id = R.id.btn_edit_label;
      ImageView editLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (editLabelButton == null) {
        break missingId;
      }

      id = R.id.btn_install;
      TextView installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      TextView unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.card_app;
      CardView appCard = ViewBindings.findChildViewById(rootView, id);
      if (appCard == null) {
        break missingId;
      }

      id = R.id.card_icon;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.ct_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_app;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.img_convert;
      ImageView convertImage = ViewBindings.findChildViewById(rootView, id);
      if (convertImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_icon_background;
      ShapeableImageView iconBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundImage == null) {
        break missingId;
      }

      id = R.id.lottie_cursor;
      LottieAnimationView cursorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cursorAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_cursor_icon;
      LottieAnimationView cursorIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cursorIconAnimation == null) {
        break missingId;
      }

      id = R.id.rb_icon;
      MaterialRadioButton iconRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (iconRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_label_app;
      TextView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_display;
      TextView displayLabel = ViewBindings.findChildViewById(rootView, id);
      if (displayLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only beneath rootView
      // and cannot return the root itself.
      return new AppItemBinding3((CardView) rootView, barrier, changeBackgroundButton,
          editLabelButton, installButton, unlockButton, appCard, iconCard, container, appImage,
          convertImage, iconImage, iconBackgroundImage, cursorAnimation, cursorIconAnimation,
          iconRadioButton, appLabel, displayLabel);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // An id unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause, so it reaches whoever called
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

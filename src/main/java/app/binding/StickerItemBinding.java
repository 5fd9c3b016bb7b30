/*
 * Binds a sticker item layout: a remove button, a ShapeableImageView background, a preview image
 * and a name text under a ConstraintLayout root. inflate creates the root and bind resolves the
 * four children by id. bind returns the binding, or throws a NullPointerException that names the
 * first absent id.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView removeButton;

  /**
   * removeButton is the second parameter even though its field is declared last, because
   * parameters follow the alphabetical order of the ids bind resolves. removeButton and
   * previewImage share the ImageView type, so swapping them compiles unnoticed.
   */
  public StickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeButton, @NonNull ShapeableImageView backgroundImage,
      @NonNull ImageView previewImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.nameText = nameText;
    this.previewImage = previewImage;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. The addView
    // below does any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.btn_remove;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = Resources2.Id.img_background;
      // Declared as ShapeableImageView here, so img_background in this layout must be that class
      // or a subclass. A plain ImageView with this id makes the generic lookup throw
      // ClassCastException on assignment.
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = Resources2.Id.img_preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = Resources2.Id.tv_sticker_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all four children are found. A
      // different root type fails with ClassCastException.
      return new StickerItemBinding((ConstraintLayout) rootView, removeButton, backgroundImage,
          previewImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_preview layout and binds a ShapeableImageView preview and an ImageView remove
 * button under a ConstraintLayout root. Callers get either a fully populated binding or an
 * exception. bind checks removeButton first, then preview, and stops at the first ID it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView preview;

  @NonNull
  public final ImageView removeButton;

  /**
   * The constructor takes removeButton before preview, the reverse of the field order, and bind
   * matches this parameter order. A full swap fails to compile because a plain ImageView cannot
   * fill the ShapeableImageView slot.
   */
  public PreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeButton,
      @NonNull ShapeableImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.preview;
      // The lookup's result type is inferred from this declaration. A view with this ID that is
      // not a ShapeableImageView therefore fails with a ClassCastException rather than yielding
      // null.
      ShapeableImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new PreviewItemBinding((ConstraintLayout) rootView, removeButton, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the theme_item layout, rooted in a ConstraintLayout, to a ShapeableImageView background
 * and an ImageView marker. inflate builds the tree and hands it to bind. bind looks up both
 * children by id and returns a binding only when both exist, otherwise throwing with the missing
 * id's name.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.R;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id img_background. The generic lookup result is cast to ShapeableImageView at
   * the assignment, so a plain ImageView under that id would fail with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ImageView selected;

  public ThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.background = background;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a true attachToParent adds it via addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // img_background is looked up before img_selected and is the one named if both are missing.
    missingId: {
      id = R.id.img_background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ThemeItemBinding((ConstraintLayout) rootView, background, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

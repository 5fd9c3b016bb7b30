/*
 * Binds the color_item layout: a ConstraintLayout root holding a Material ShapeableImageView and a
 * plain ImageView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * imgColor, then imgSelected, and either builds the binding or throws with the resource name of
 * the first id that returned null.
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

import app.res.Resources2;
import com.google.android.material.imageview.ShapeableImageView;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so bind's lookup result is assigned to that type; the view under
   * this id must be one, or that assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgColor;

  @NonNull
  public final ImageView imgSelected;

  public ColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgColor, @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; the addView below does the
    // attaching. parent must not be null when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // If imgColor is missing, the break happens right away and imgSelected is never searched, so
      // the message names imgColor.
      id = Resources2.StringRes.imgColor;
      ShapeableImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // Both children were found; the remaining failure is a ClassCastException if the root is not
      // a ConstraintLayout.
      return new ColorItemBinding((ConstraintLayout) rootView, imgColor, imgSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, because each step assigns id
    // before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

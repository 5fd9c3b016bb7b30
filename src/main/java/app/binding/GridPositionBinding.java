/*
 * Holds typed references to a ConstraintLayout root and the nine child views of a grid-position
 * layout, named by row and column. Callers get an instance from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or by calling bind on a view that is already
 * inflated. bind resolves every child by resource id before it builds the object, so a returned
 * instance never has a null field. If any child is absent, bind throws instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridPositionBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View botCenter;

  @NonNull
  public final View botLeft;

  @NonNull
  public final View botRight;

  @NonNull
  public final View center;

  @NonNull
  public final View centerLeft;

  @NonNull
  public final View centerRight;

  @NonNull
  public final View topCenter;

  @NonNull
  public final View topLeft;

  @NonNull
  public final View topRight;

  public GridPositionBinding(@NonNull ConstraintLayout rootView, @NonNull View botCenter,
      @NonNull View botLeft, @NonNull View botRight, @NonNull View center,
      @NonNull View centerLeft, @NonNull View centerRight, @NonNull View topCenter,
      @NonNull View topLeft, @NonNull View topRight) {
    this.rootView = rootView;
    this.botCenter = botCenter;
    this.botLeft = botLeft;
    this.botRight = botRight;
    this.center = center;
    this.centerLeft = centerLeft;
    this.centerRight = centerRight;
    this.topCenter = topCenter;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from
    // parent, while attaching is left to the explicit addView below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.gridPosition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPositionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order and each one stores its id before searching, so when
      // several children are missing, id holds the first one reached. For example, with botCenter
      // present and both botLeft and center absent, the break happens at botLeft and only
      // botLeft's name appears in the message.
      id = Resources2.Id.botCenter;
      View botCenter = ViewBindings.findChildViewById(rootView, id);
      if (botCenter == null) {
        break missingId;
      }

      id = Resources2.Id.botLeft;
      View botLeft = ViewBindings.findChildViewById(rootView, id);
      if (botLeft == null) {
        break missingId;
      }

      id = Resources2.Id.botRight;
      View botRight = ViewBindings.findChildViewById(rootView, id);
      if (botRight == null) {
        break missingId;
      }

      id = Resources2.Id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = Resources2.Id.centerLeft;
      View centerLeft = ViewBindings.findChildViewById(rootView, id);
      if (centerLeft == null) {
        break missingId;
      }

      id = Resources2.Id.centerRight;
      View centerRight = ViewBindings.findChildViewById(rootView, id);
      if (centerRight == null) {
        break missingId;
      }

      id = Resources2.Id.topCenter;
      View topCenter = ViewBindings.findChildViewById(rootView, id);
      if (topCenter == null) {
        break missingId;
      }

      id = Resources2.Id.topLeft;
      View topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = Resources2.Id.topRight;
      View topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root of another type shows
      // up as a ClassCastException rather than the missing-view error.
      return new GridPositionBinding((ConstraintLayout) rootView, botCenter, botLeft, botRight,
          center, centerLeft, centerRight, topCenter, topLeft, topRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

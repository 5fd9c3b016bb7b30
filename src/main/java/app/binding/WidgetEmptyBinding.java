/*
 * Inflates or wraps the widget_empty layout and exposes its ConstraintLayout root with a
 * LinearLayout and a RecyclerView. bind looks both up by id, imgEmpty first, and either returns a
 * complete binding or throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class WidgetEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a LinearLayout, so if a view of another class has this id in the layout, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout imgEmpty;

  @NonNull
  public final RecyclerView rvWidget;

  public WidgetEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout imgEmpty,
      @NonNull RecyclerView rvWidget) {
    this.root = rootView;
    this.imgEmpty = imgEmpty;
    this.rvWidget = rvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding the root to it is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.widget_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = Resources2.StringRes.imgEmpty;
      LinearLayout imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = Resources2.StringRes.rvWidget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      // Both children were found before this point, yet the root cast still throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new WidgetEmptyBinding((ConstraintLayout) rootView, imgEmpty, rvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the widget_configure layout's root ConstraintLayout and its toolbar, widget list and
 * empty-state image, either by inflating the layout or by looking the views up in a root that is
 * already inflated. Both inflate overloads end in bind, which finds each child by id and builds
 * the binding only when all three are found. If any is missing it throws, naming the first missing
 * id. The private constructor sets each field once, so a binding never points at views other than
 * those of its own root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for widget_configure: the widget list of the configure screens under a toolbar, with an
 * empty-state image.
 */
public final class WidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvWidget;

  @NonNull
  public final ImageView imgEmpty;

  private WidgetConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull RecyclerView rvWidget,
      @NonNull ImageView imgEmpty) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvWidget = rvWidget;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigureBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that failed.
    // The order toolbar, rvWidget, imgEmpty decides which id is reported when several are missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvWidget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so bind on any other root throws
      // ClassCastException.
      return new WidgetConfigureBinding((ConstraintLayout) rootView, toolbar, rvWidget, imgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

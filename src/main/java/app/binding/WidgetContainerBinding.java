/*
 * Wraps the widget_container layout, whose root RelativeLayout is the only view it binds. inflate
 * builds the tree, and bind checks the root and stores it twice, as rootView and as container. No
 * child ids are looked up, so bind never fails because of a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class WidgetContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * The second argument becomes container. bind passes the root for both arguments, so the two
   * fields refer to one view.
   */
  public WidgetContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.container = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContainerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RelativeLayout or a subclass fails here with
    // ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new WidgetContainerBinding((RelativeLayout) rootView, container);
  }
}

/*
 * Binds a layout with one required ImageView child and a RelativeLayout root that also serves as
 * widgetContainer, so rootView and widgetContainer refer to the same object. inflate builds the
 * tree and hands its root to bind. If the image view is absent, bind fails with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout widgetContainer;

  public WidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the value passed to bind is the layout root, which bind then
    // uses as the container itself.
    View root = inflater.inflate(Resources2.Layout2.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // Look up the required child view; if it is missing, report it by its resource name.
    int id;
    missingId: {
      id = Resources2.Id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so no missing-view check applies to it.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new WidgetBinding((RelativeLayout) rootView, imgBackground, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the widget_frame layout, a RelativeLayout holding a background image and a
 * frame image. bind finds the two images by id, stores the root twice (as root and as
 * widgetContainer) and returns the binding. If either image is missing it throws, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class WidgetFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgFrame;

  /**
   * Refers to the same RelativeLayout as root, not to a child view.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public WidgetFrameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
      @NonNull ImageView imgFrame, @NonNull RelativeLayout widgetContainer) {
    this.root = rootView;
    this.imgBackground = imgBackground;
    this.imgFrame = imgFrame;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(Resources2.Layout2.widget_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFrameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // imgBackground is checked before imgFrame, so when both are absent the message names
    // imgBackground.
    missingId: {
      id = Resources2.StringRes.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      // widgetContainer is the root itself, so no lookup can fail for it and the missing-id error
      // never names it.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new WidgetFrameBinding((RelativeLayout) rootView, imgBackground, imgFrame,
          widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the widget_progress layout, a RelativeLayout with a background image, a
 * progress image and a remaining-text view. bind finds the three children by id in that order and
 * reuses the root as widgetContainer. It then returns the binding, or throws a
 * NullPointerException naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class WidgetProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final TextView tvRemaining;

  /**
   * The same RelativeLayout object as root, so anything done through one field affects the other.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public WidgetProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
      @NonNull ImageView imgProgress, @NonNull TextView tvRemaining,
      @NonNull RelativeLayout widgetContainer) {
    this.root = rootView;
    this.imgBackground = imgBackground;
    this.imgProgress = imgProgress;
    this.tvRemaining = tvRemaining;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(Resources2.Layout2.widget_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // With imgProgress and tvRemaining both absent, the block exits at imgProgress, so the message
    // names only that id.
    missingId: {
      id = Resources2.StringRes.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgProgress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      // No lookup is made for widgetContainer because it is the root, so it can never be reported
      // missing.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new WidgetProgressBinding((RelativeLayout) rootView, imgBackground, imgProgress,
          tvRemaining, widgetContainer);
    }
    // Reached only by a break, after which getResourceName turns id into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

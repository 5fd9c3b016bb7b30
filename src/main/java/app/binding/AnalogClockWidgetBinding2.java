/*
 * Gives typed access to the views of the second analog clock widget layout: an AnalogClock, a
 * background ImageView and the RelativeLayout root. Either inflate overload creates the root and
 * calls bind. bind resolves the two children by id, clock first, and stops at the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class AnalogClockWidgetBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock clock;

  @NonNull
  public final ImageView background;

  /**
   * Alias of the root: bind passes the same RelativeLayout object for both rootView and container.
   */
  @NonNull
  public final RelativeLayout container;

  public AnalogClockWidgetBinding2(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock clock, @NonNull ImageView background,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.clock = clock;
    this.background = background;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogClockWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the parent is used only for layout params. The manual
    // addView below keeps the returned root equal to this layout's root. A null parent with
    // attachToParent true fails at that addView call.
    View root = inflater.inflate(Resources2.Layout2.analog_clock_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockWidgetBinding2 bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.analog_clock;
      AnalogClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = Resources2.Id.img_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root's type is checked only here, after both lookups succeed. A root of any other type
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new AnalogClockWidgetBinding2((RelativeLayout) rootView, clock, background,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

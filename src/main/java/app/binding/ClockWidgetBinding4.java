/*
 * Binds the clock_widget_4 layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the analog clock and the background image by id and wraps them together
 * with the root. If either child is missing, bind throws a NullPointerException that names the
 * resource, so no binding is ever built with a null field.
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

import app.R;

public final class ClockWidgetBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout widgetContainer;

  public ClockWidgetBinding4(@NonNull RelativeLayout rootView, @NonNull AnalogClock analogClock,
      @NonNull ImageView imgBackground, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.imgBackground = imgBackground;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params to the root, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root rather than the
    // parent, and the root is attached by hand below. The parent is still passed so that its
    // layout params apply. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.clock_widget_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.analogClock;
      AnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // widgetContainer is the root itself, not a child, so both fields name one object. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new ClockWidgetBinding4((RelativeLayout) rootView, analogClock, imgBackground,
          widgetContainer);
    }
    // Turns the int id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

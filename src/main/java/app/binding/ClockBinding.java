/*
 * Wraps the clock layout so callers get its analog clock and background image as typed fields.
 * inflate loads the layout and hands the root to bind. bind looks up the two children and throws
 * with the resource name of the first one that is absent. The widgetContainer field holds the root
 * view itself, so it and rootView refer to the same RelativeLayout.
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

public final class ClockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout widgetContainer;

  public ClockBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AnalogClock analogClock, @NonNull final ImageView backgroundImage,
      @NonNull final RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.backgroundImage = backgroundImage;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockBinding bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    // Lookups run in the order analog_clock, then img_background. If both are absent, only
    // analog_clock is reported.
    missingId: {
      id = Resources2.Id.analog_clock;
      final AnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
      if (analogClock == null) {
        break missingId;
      }

      id = Resources2.Id.img_background;
      final ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The container is not a child lookup but a second cast of the root. A root that is not a
      // RelativeLayout fails here with ClassCastException, before the constructor is called.
      final RelativeLayout widgetContainer = (RelativeLayout) rootView;
      return new ClockBinding((RelativeLayout) rootView, analogClock, backgroundImage,
          widgetContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClockBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A parent, when given, only supplies LayoutParams during inflation; attaching happens below.
    // When attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(Resources2.Layout2.clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

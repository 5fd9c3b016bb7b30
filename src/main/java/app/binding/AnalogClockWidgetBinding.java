/*
 * Inflates the analog clock widget layout and exposes typed references to its clock, background
 * image and root. Both inflate overloads end in bind, which looks up each required child by ID and
 * throws before construction if one is absent, so a returned binding never holds a null view. The
 * container field and getRoot return the same RelativeLayout object, because bind casts the root
 * once for each.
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

import app.res.R;

public final class AnalogClockWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock clock;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView background;

  public AnalogClockWidgetBinding(@NonNull RelativeLayout rootView, @NonNull AnalogClock clock,
      @NonNull ImageView background, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.clock = clock;
    this.container = container;
    this.background = background;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogClockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_analog_clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.clock;
      AnalogClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root doubles as the container, so a root of any other type fails here with a
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new AnalogClockWidgetBinding((RelativeLayout) rootView, clock, background, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

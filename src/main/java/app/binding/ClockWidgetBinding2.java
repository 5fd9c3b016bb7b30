/*
 * Holds typed references to the views of the clock_widget2 layout. The inflate overloads create
 * that layout and hand its root to bind, which looks up the analog clock and the background image
 * by id. If either is absent, bind throws a NullPointerException naming the first id it could not
 * find. The root must be a RelativeLayout, and bind stores it twice, as rootView and as container.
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

public final class ClockWidgetBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock clock;

  @NonNull
  public final ImageView background;

  /**
   * Same object as rootView when built by bind, which casts the root again instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout container;

  public ClockWidgetBinding2(@NonNull RelativeLayout rootView, @NonNull AnalogClock clock,
      @NonNull ImageView background, @NonNull RelativeLayout container) {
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
  public static ClockWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, while a
    // non-null parent still supplies layout params; attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.clock_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.analogClock;
      AnalogClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      return new ClockWidgetBinding2((RelativeLayout) rootView, clock, background, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

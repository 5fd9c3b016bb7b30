/*
 * Builds the clock widget layout and keeps direct handles to its analog clock, background image
 * and root. Callers either go through one of two inflate overloads, which both delegate to bind,
 * or call bind on a view they already have. bind resolves the children by ID and constructs the
 * binding only once all of them are found. The root is stored twice, as rootView and as container.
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

public final class ClockWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock clock;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView background;

  public ClockWidgetBinding(@NonNull RelativeLayout rootView, @NonNull AnalogClock clock,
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
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run clock before img_background, so when both are missing only R.id.clock is named
      // in the exception.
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

      RelativeLayout container = (RelativeLayout) rootView;

      return new ClockWidgetBinding((RelativeLayout) rootView, clock, background, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

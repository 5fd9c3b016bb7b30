/*
 * Holds typed references to the views of the analog clock preview layout, so callers need no
 * findViewById calls. Both inflate overloads inflate that layout and pass the new root to bind.
 * bind looks up the clock and the background image by id and returns a filled binding, or throws
 * if either is absent.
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

public final class AnalogClockPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnalogClock clock;

  @NonNull
  public final ImageView background;

  /**
   * This is not a separate child view: bind passes the same RelativeLayout object for both
   * rootView and container.
   */
  @NonNull
  public final RelativeLayout container;

  public AnalogClockPreviewBinding(@NonNull RelativeLayout rootView,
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
  public static AnalogClockPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done by hand below, so bind always gets this layout's own root and never the parent. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(Resources2.Layout2.analog_clock_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockPreviewBinding bind(@NonNull View rootView) {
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

      // The root itself must be a RelativeLayout. Any other root type makes this cast, and the one
      // below, throw ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new AnalogClockPreviewBinding((RelativeLayout) rootView, clock, background,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

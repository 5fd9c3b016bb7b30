/*
 * Binds the day_month_week_clock layout, a RelativeLayout holding a background image and three
 * TextClock views. bind looks the four children up in a fixed order inside the labelled block, and
 * the first lookup that returns null breaks out to a shared throw that reports that view's
 * resource name. The holder is built only when every lookup succeeds, and its widgetContainer is
 * the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DayMonthWeekClockBinding
  implements ViewBinding {
  @NonNull
  
  public final RelativeLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextClock dayClock;

  @NonNull
  public final TextClock monthClock;

  @NonNull
  public final TextClock weekClock;

  @NonNull
  public final RelativeLayout widgetContainer;

  public DayMonthWeekClockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextClock dayClock, @NonNull TextClock monthClock, @NonNull TextClock weekClock,
      @NonNull RelativeLayout widgetContainer) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.dayClock = dayClock;
    this.monthClock = monthClock;
    this.weekClock = weekClock;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DayMonthWeekClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthWeekClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_month_week_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthWeekClockBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID, which sends control to the error path.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.day_clock;
      TextClock dayClock = ViewBindings.findChildViewById(rootView, id);
      if (dayClock == null) {
        break missingId;
      }

      id = R.id.month_clock;
      TextClock monthClock = ViewBindings.findChildViewById(rootView, id);
      if (monthClock == null) {
        break missingId;
      }

      id = R.id.week_clock;
      TextClock weekClock = ViewBindings.findChildViewById(rootView, id);
      if (weekClock == null) {
        break missingId;
      }

      // widgetContainer is the same RelativeLayout as root, so both fields point at one view; a
      // root of another type fails this cast with ClassCastException.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new DayMonthWeekClockBinding((RelativeLayout) rootView, backgroundImage, dayClock,
          monthClock, weekClock, widgetContainer);
    }
    // Example: if background_image and day_clock are found but month_clock is not, id still holds
    // R.id.month_clock here, so the message ends in the month_clock resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

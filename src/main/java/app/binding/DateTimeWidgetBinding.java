/*
 * Inflates the date and time widget layout and binds its background image and three TextClock
 * views, one each for month, time and week. The inflate overloads hand the new root to bind. bind
 * checks each child in a fixed order and reports the first missing ID through a
 * NullPointerException instead of returning a partial binding. The RelativeLayout root is kept
 * both as rootView and as container.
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

import app.res.R;

public final class DateTimeWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextClock month;

  @NonNull
  public final TextClock time;

  @NonNull
  public final TextClock week;

  /**
   * Parameters run background, month, time, week, container, and bind follows this order
   * positionally. The three TextClock parameters share a type, so swapping them would compile but
   * bind the wrong views.
   */
  public DateTimeWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull TextClock month, @NonNull TextClock time, @NonNull TextClock week,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.month = month;
    this.time = time;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_time_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.month;
      TextClock month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // Worked case: if month is found but time is not, id still holds R.id.time when the break
      // happens, so the message carries that ID's resource name.
      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.week;
      TextClock week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      return new DateTimeWidgetBinding((RelativeLayout) rootView, background, month, time, week,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

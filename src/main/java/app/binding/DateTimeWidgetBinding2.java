/*
 * Gives typed access to the date_time_widget2 layout: a background image and three TextClock views
 * for month, time and week, all under a RelativeLayout root. The inflate overloads produce the
 * layout and pass its root to bind. bind resolves the four ids in turn and throws a
 * NullPointerException naming the first one that is missing. When the binding is built by bind,
 * container and rootView are the same view.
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

public final class DateTimeWidgetBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextClock monthText;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock weekText;

  @NonNull
  public final RelativeLayout container;

  public DateTimeWidgetBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull TextClock monthText, @NonNull TextClock timeText, @NonNull TextClock weekText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.background = background;
    this.monthText = monthText;
    this.timeText = timeText;
    this.weekText = weekText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root; attaching is done by
    // hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.date_time_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeWidgetBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextClock monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // No lookup here: the root is cast to RelativeLayout, and a root of another type fails with
      // ClassCastException before the binding is built.
      RelativeLayout container = (RelativeLayout) rootView;

      return new DateTimeWidgetBinding2((RelativeLayout) rootView, background, monthText, timeText,
          weekText, container);
    }
    // id is the first of the four lookups that returned null, for example tvMonth when the
    // background was found but the month clock was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of a date-and-time widget layout: a background image and three
 * TextClock views under a RelativeLayout root. Both inflate overloads produce the root and call
 * bind. bind resolves the four children by id in a fixed order and fails on the first absent one,
 * so a returned binding always has every field set.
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

import app.res.Resources2;

public final class DateTimeWidgetBinding3 implements ViewBinding {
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

  /**
   * Alias of the root: bind passes the same RelativeLayout object for both rootView and container.
   */
  @NonNull
  public final RelativeLayout container;

  public DateTimeWidgetBinding3(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull TextClock monthText,
      @NonNull TextClock timeText, @NonNull TextClock weekText,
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
  public static DateTimeWidgetBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeWidgetBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below. When
    // attachToParent is true, parent must be non-null or that call fails.
    View root = inflater.inflate(Resources2.Layout2.date_time_widget3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeWidgetBinding3 bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.img_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.Id.tv_month;
      TextClock monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_time;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_week;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The root's type is checked only here, after all four lookups. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new DateTimeWidgetBinding3((RelativeLayout) rootView, background, monthText, timeText,
          weekText, container);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a layout
    // without tv_week passes the first three checks and reports the tv_week id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

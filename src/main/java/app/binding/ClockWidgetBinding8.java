/*
 * Binds a clock widget layout whose RelativeLayout root holds two images and two TextClock views.
 * inflate loads Resources2.Layout2.clockWidget8 and passes the root to bind, which looks up the
 * four children and reuses the root itself as the widget container.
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

public final class ClockWidgetBinding8 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView table;

  @NonNull
  public final TextClock day;

  @NonNull
  public final TextClock week;

  /**
   * Not looked up: bind fills it with the same RelativeLayout object as rootView, so the two
   * fields always point at one view.
   */
  @NonNull
  public final RelativeLayout widget;

  public ClockWidgetBinding8(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
                             @NonNull ImageView imgTable, @NonNull TextClock tvDay,
                             @NonNull TextClock tvWeek, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.background = imgBackground;
    this.table = imgTable;
    this.day = tvDay;
    this.week = tvWeek;
    this.widget = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than the parent; it is added
    // by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.clockWidget8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding8 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run background, table, day, week; if table and week are both absent, the message
      // names table, the earlier one.
      id = Resources2.StringRes.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.StringRes.table;
      ImageView table = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = Resources2.StringRes.day;
      TextClock day = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = Resources2.StringRes.week;
      TextClock week = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; if the root is not a
      // RelativeLayout, this cast throws ClassCastException rather than the missing-view error.
      RelativeLayout widget = (RelativeLayout) rootView;

      return new ClockWidgetBinding8((RelativeLayout) rootView, background, table, day, week,
          widget);
    }
    // id still holds the failed lookup's id when the block is left by break, and it becomes the
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clock_widget_9 layout, a RelativeLayout root holding a background image and three
 * TextClock views for day, month and week. Both inflate overloads end in bind, which finds each
 * child by id in order and throws on the first absent one. widgetContainer is the root itself,
 * taken by cast, so it and rootView are one object.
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

public final class ClockWidgetBinding9 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextClock dayClock;

  @NonNull
  public final TextClock monthClock;

  @NonNull
  public final TextClock weekClock;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public ClockWidgetBinding9(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextClock dayClock, @NonNull TextClock monthClock, @NonNull TextClock weekClock,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dayClock = dayClock;
    this.monthClock = monthClock;
    this.weekClock = weekClock;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding9 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, and attachment is done below, so bind sees
    // the layout root.
    View root = inflater.inflate(R.layout.clock_widget_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids such as img_background are plain resource ints that any layout can reuse. Lookups are
   * scoped to rootView, so only views inside this tree can match.
   */
  @NonNull
  public static ClockWidgetBinding9 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.img_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextClock dayClock = ViewBindings.findChildViewById(rootView, id);
      if (dayClock == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextClock monthClock = ViewBindings.findChildViewById(rootView, id);
      if (monthClock == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextClock weekClock = ViewBindings.findChildViewById(rootView, id);
      if (weekClock == null) {
        break missingId;
      }

      // The root cannot be reached with findChildViewById, which searches only its descendants, so
      // it is cast. A root of another type throws ClassCastException here, after the four lookups
      // have succeeded.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new ClockWidgetBinding9((RelativeLayout) rootView, backgroundImage, dayClock,
          monthClock, weekClock, widgetContainer);
    }
    // Names whichever id was being looked up when the block broke off. If tv_day is missing,
    // tv_month and tv_week are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clock_widget layout: a background image and three TextClock views, plus the root,
 * which is also exposed as widgetContainer. bind resolves the four children in the order
 * img_background, tv_month, tv_time, tv_week. It throws with the resource name of the first one
 * missing. inflate loads the layout, attaches it only on request, then delegates to bind.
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

public final class ClockWidgetBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Filled from the tv_month id. Renaming that id in the layout breaks this lookup, not a
   * date-named one.
   */
  @NonNull
  public final TextClock dateText;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock weekText;

  @NonNull
  public final RelativeLayout widgetContainer;

  public ClockWidgetBinding3(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView backgroundImage, @NonNull final TextClock dateText,
      @NonNull final TextClock timeText, @NonNull final TextClock weekText,
      @NonNull final RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dateText = dateText;
    this.timeText = timeText;
    this.weekText = weekText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding3 bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    // Order decides what gets reported. With tv_time and tv_week both absent, id still equals
    // tv_time at the break, so tv_week is never mentioned.
    missingId: {
      id = Resources2.Id.img_background;
      final ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = Resources2.Id.tv_month;
      final TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_time;
      final TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_week;
      final TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // Not looked up; this is the root cast again. A root of another class throws
      // ClassCastException after all four lookups succeed.
      final RelativeLayout widgetContainer = (RelativeLayout) rootView;
      return new ClockWidgetBinding3((RelativeLayout) rootView, backgroundImage, dateText, timeText,
          weekText, widgetContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClockWidgetBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attachment is the separate addView
    // step, which needs a non-null parent.
    final View root = inflater.inflate(Resources2.Layout2.clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

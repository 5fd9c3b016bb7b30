/*
 * Binds the day_week_clock layout: a RelativeLayout root with background and table images plus day
 * and week TextClock views. bind resolves the four children one at a time, updating id before each
 * lookup so that a null result can jump straight to the single throw at the end with the right
 * name. widgetContainer is not looked up; it reuses the root view.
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

public final class DayWeekClockBinding
  implements ViewBinding {
  @NonNull
  
  public final RelativeLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView tableImage;

  @NonNull
  public final TextClock dayClock;

  @NonNull
  public final TextClock weekClock;

  @NonNull
  public final RelativeLayout widgetContainer;

  public DayWeekClockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView tableImage, @NonNull TextClock dayClock, @NonNull TextClock weekClock,
      @NonNull RelativeLayout widgetContainer) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.tableImage = tableImage;
    this.dayClock = dayClock;
    this.weekClock = weekClock;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DayWeekClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayWeekClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the inflated layout,
    // not the parent, as the returned root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.day_week_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayWeekClockBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Lookup order decides which missing ID is reported: if both table_image and week_clock are
      // absent, the error names table_image because it is checked first.
      id = R.id.table_image;
      ImageView tableImage = ViewBindings.findChildViewById(rootView, id);
      if (tableImage == null) {
        break missingId;
      }

      id = R.id.day_clock;
      TextClock dayClock = ViewBindings.findChildViewById(rootView, id);
      if (dayClock == null) {
        break missingId;
      }

      id = R.id.week_clock;
      TextClock weekClock = ViewBindings.findChildViewById(rootView, id);
      if (weekClock == null) {
        break missingId;
      }

      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new DayWeekClockBinding((RelativeLayout) rootView, backgroundImage, tableImage,
          dayClock, weekClock, widgetContainer);
    }
    // Reached only by a break; the return inside the labelled block is the sole successful exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

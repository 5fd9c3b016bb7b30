/*
 * Binds the status_widget layout, a RelativeLayout with battery, bluetooth, bottom and time
 * sections holding a progress bar, two images, a battery text and a TextClock. bind checks nine
 * required children in a fixed order, assigning id before each lookup; the first null breaks out
 * of the labelled block and the shared throw names that ID. widgetContainer is the root reused,
 * not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class StatusWidgetBinding2
  implements ViewBinding {
  @NonNull
  
  public final RelativeLayout root;

  /**
   * Bound from battery_progress; the binding only exposes it and sets no range or value.
   */
  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bluetoothImage;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final LinearLayout bluetoothLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Bound independently of batteryProgress; no value is shared between the two here.
   */
  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Takes already resolved views and performs no checks; bind is the path that guarantees non-null
   * arguments.
   */
  public StatusWidgetBinding2(@NonNull RelativeLayout rootView, @NonNull ProgressBar batteryProgress,
      @NonNull ImageView backgroundImage, @NonNull ImageView bluetoothImage,
      @NonNull LinearLayout batteryLayout, @NonNull LinearLayout bluetoothLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextView batteryText,
      @NonNull TextClock timeClock, @NonNull RelativeLayout widgetContainer) {
    this.root = rootView;
    this.batteryProgress = batteryProgress;
    this.backgroundImage = backgroundImage;
    this.bluetoothImage = bluetoothImage;
    this.batteryLayout = batteryLayout;
    this.bluetoothLayout = bluetoothLayout;
    this.bottomLayout = bottomLayout;
    this.timeLayout = timeLayout;
    this.batteryText = batteryText;
    this.timeClock = timeClock;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.status_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusWidgetBinding2 bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // battery_progress is checked first, so a layout missing several IDs reports this one before
      // any later view.
      id = R.id.battery_progress;
      ProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bluetooth_image;
      ImageView bluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothImage == null) {
        break missingId;
      }

      // The section layouts are required too; a layout that drops a section container but keeps
      // its children still fails here.
      id = R.id.battery_layout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_layout;
      LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.battery_text;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.time_clock;
      TextClock timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      // widgetContainer aliases the root; the cast to RelativeLayout fails with ClassCastException
      // for any other root type.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new StatusWidgetBinding2((RelativeLayout) rootView, batteryProgress,
          backgroundImage, bluetoothImage, batteryLayout, bluetoothLayout, bottomLayout,
          timeLayout, batteryText, timeClock, widgetContainer);
    }
    // Example: if only time_clock is missing, all eight earlier lookups pass, id ends as
    // R.id.time_clock, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

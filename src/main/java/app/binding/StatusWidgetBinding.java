/*
 * Binds the status_widget layout, a RelativeLayout root holding rows for battery, bluetooth,
 * brightness, mobile, storage, time and wifi, along with their icons, texts, progress bars and
 * clocks. Both inflate overloads inflate the layout against the optional parent and then call
 * bind. bind looks up every child by id in a fixed order, stops at the first absent one, and
 * throws with its resource name; if all are present, it builds the object. widgetContainer is the
 * root itself, taken by cast, so it and rootView are one object.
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

import app.res.R;

public final class StatusWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final LinearLayout bluetoothLayout;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout wifiLayout;

  @NonNull
  public final ProgressBar storageProgress;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView brightnessText;

  /**
   * A TextClock, which refreshes its own text from the system clock. The XML element for tv_month
   * must be a TextClock or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextClock monthClock;

  @NonNull
  public final TextView romText;

  @NonNull
  public final TextView romPercentText;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final TextClock weekClock;

  /**
   * The same object as rootView. bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  /**
   * Takes every view ready-made and stores it without checks. bind passes the root twice, as
   * rootView and widgetContainer.
   */
  public StatusWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar batteryProgress, @NonNull ImageView backgroundImage,
      @NonNull ImageView bluetoothIcon, @NonNull ImageView mobileIcon, @NonNull ImageView wifiIcon,
      @NonNull LinearLayout batteryLayout, @NonNull LinearLayout bluetoothLayout,
      @NonNull LinearLayout brightnessLayout, @NonNull LinearLayout mobileLayout,
      @NonNull LinearLayout storageLayout, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout wifiLayout, @NonNull ProgressBar storageProgress,
      @NonNull TextView batteryText, @NonNull TextView brightnessText,
      @NonNull TextClock monthClock, @NonNull TextView romText, @NonNull TextView romPercentText,
      @NonNull TextClock timeClock, @NonNull TextClock weekClock,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.backgroundImage = backgroundImage;
    this.bluetoothIcon = bluetoothIcon;
    this.mobileIcon = mobileIcon;
    this.wifiIcon = wifiIcon;
    this.batteryLayout = batteryLayout;
    this.bluetoothLayout = bluetoothLayout;
    this.brightnessLayout = brightnessLayout;
    this.mobileLayout = mobileLayout;
    this.storageLayout = storageLayout;
    this.timeLayout = timeLayout;
    this.wifiLayout = wifiLayout;
    this.storageProgress = storageProgress;
    this.batteryText = batteryText;
    this.brightnessText = brightnessText;
    this.monthClock = monthClock;
    this.romText = romText;
    this.romPercentText = romPercentText;
    this.timeClock = timeClock;
    this.weekClock = weekClock;
    this.widgetContainer = widgetContainer;
  }

  /**
   * Returns the RelativeLayout type directly, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not turned into LayoutParams,
   * so whatever container later adds the view decides its sizing.
   */
  @NonNull
  public static StatusWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because inflating with attach true
    // would return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.status_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id a failure reports. If both ll_wifi and tv_time are
   * absent, the message names ll_wifi, since it is checked first.
   */
  @NonNull
  public static StatusWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each lookup result is cast to the declared local type without a check. An id that sits on
      // a different kind of view therefore throws ClassCastException at that line, not the
      // missing-view exception.
      id = R.id.battery_progress;
      ProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.img_bluetooth;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.img_mobile;
      ImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth;
      LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.ll_brightness;
      LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.ll_storage;
      LinearLayout storageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.storage_progress;
      ProgressBar storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      // tv_month, tv_week and img_background are also ids used by the clock widget's binding.
      // Because the search is limited to this rootView, the clock widget's views can never be
      // returned here.
      id = R.id.tv_month;
      TextClock monthClock = ViewBindings.findChildViewById(rootView, id);
      if (monthClock == null) {
        break missingId;
      }

      id = R.id.tv_rom;
      TextView romText = ViewBindings.findChildViewById(rootView, id);
      if (romText == null) {
        break missingId;
      }

      id = R.id.tv_rom_percent;
      TextView romPercentText = ViewBindings.findChildViewById(rootView, id);
      if (romPercentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextClock weekClock = ViewBindings.findChildViewById(rootView, id);
      if (weekClock == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches only beneath rootView, so
      // it is cast. A root that is not a RelativeLayout throws here, after all the lookups have
      // passed.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      // Reached only when every lookup above returned non-null, so each argument is a real view
      // from this tree.
      return new StatusWidgetBinding((RelativeLayout) rootView, batteryProgress, backgroundImage,
          bluetoothIcon, mobileIcon, wifiIcon, batteryLayout, bluetoothLayout, brightnessLayout,
          mobileLayout, storageLayout, timeLayout, wifiLayout, storageProgress, batteryText,
          brightnessText, monthClock, romText, romPercentText, timeClock, weekClock,
          widgetContainer);
    }
    // Names the id that was current when the block broke off. getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

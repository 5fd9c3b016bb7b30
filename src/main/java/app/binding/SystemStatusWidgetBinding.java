/*
 * Binds a status widget layout whose RelativeLayout root holds progress bars, images, LinearLayout
 * groups, text views and TextClock views. inflate loads Resources2.Layout2.systemStatusWidget and
 * passes the root to bind, which looks up twenty-two required children in one fixed sequence. bind
 * then reuses the root as the widget container and passes all twenty-four views to the
 * constructor. The constructor only copies its arguments into final fields, so bind is the one
 * place that checks the tree is complete. Adding a view means adding a field, a constructor
 * parameter, an assignment and a lookup, with matching argument order in the constructor call.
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
import app.res.Resources2;

public final class SystemStatusWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * One of two ProgressBars; bind checks it first, so a missing batteryProgress is reported before
   * any other gap.
   */
  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bluetooth;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ImageView mobile;

  @NonNull
  public final ImageView wifi;

  /**
   * One of eight LinearLayout groups, each looked up by its own id; a layout that renames any of
   * them fails bind at that id.
   */
  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final LinearLayout bluetoothLayout;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final LinearLayout locationLayout;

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
   * Typed TextClock like time and week, so these three fields differ in type from the other text
   * fields.
   */
  @NonNull
  public final TextClock month;

  @NonNull
  public final TextView romText;

  /**
   * Filled from the view whose id is Resources2.StringRes.romPercentText, so the field name and
   * the id name differ; search by that id when changing the layout.
   */
  @NonNull
  public final TextView romUsage;

  @NonNull
  public final TextClock time;

  @NonNull
  public final TextClock week;

  /**
   * Not a separate child: bind assigns the root itself, so widget and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout widget;

  /**
   * Takes twenty-four views by position, many of the same type, so a call that swaps two
   * LinearLayout or ImageView arguments still compiles but mixes up the fields.
   */
  public SystemStatusWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar batteryProgress, @NonNull ImageView imgBackground,
      @NonNull ImageView imgBluetooth, @NonNull ImageView imgLocation, @NonNull ImageView imgMobile,
      @NonNull ImageView imgWifi, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llBluetooth, @NonNull LinearLayout llBrightness,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llStorage, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWifi, @NonNull ProgressBar storageProgress,
      @NonNull TextView tvBattery, @NonNull TextView tvBrightness, @NonNull TextClock tvMonth,
      @NonNull TextView tvRom, @NonNull TextView tvRomPercent, @NonNull TextClock tvTime,
      @NonNull TextClock tvWeek, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.background = imgBackground;
    this.bluetooth = imgBluetooth;
    this.location = imgLocation;
    this.mobile = imgMobile;
    this.wifi = imgWifi;
    this.batteryLayout = llBattery;
    this.bluetoothLayout = llBluetooth;
    this.brightnessLayout = llBrightness;
    this.locationLayout = llLocation;
    this.mobileLayout = llMobile;
    this.storageLayout = llStorage;
    this.timeLayout = llTime;
    this.wifiLayout = llWifi;
    this.storageProgress = storageProgress;
    this.batteryText = tvBattery;
    this.brightnessText = tvBrightness;
    this.month = tvMonth;
    this.romText = tvRom;
    this.romUsage = tvRomPercent;
    this.time = tvTime;
    this.week = tvWeek;
    this.widget = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemStatusWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned; a given parent only supplies layout
    // parameters unless attachToParent requests addView.
    View root = inflater.inflate(Resources2.Layout2.systemStatusWidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemStatusWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order: batteryProgress, the five images, the eight LinearLayouts, storageProgress,
    // the two text views, month, romText, romUsage, time, week. A missing child is reported only
    // if every earlier one was found.
    missingId: {
      id = Resources2.StringRes.batteryProgress;
      ProgressBar batteryProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = Resources2.StringRes.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.StringRes.bluetooth;
      ImageView bluetooth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bluetooth == null) {
        break missingId;
      }

      id = Resources2.StringRes.location;
      ImageView location = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = Resources2.StringRes.mobile;
      ImageView mobile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = Resources2.StringRes.wifi;
      ImageView wifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      id = Resources2.StringRes.batteryLayout;
      LinearLayout batteryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.bluetoothLayout;
      LinearLayout bluetoothLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.brightnessLayout;
      LinearLayout brightnessLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.locationLayout;
      LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.mobileLayout;
      LinearLayout mobileLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.storageLayout;
      LinearLayout storageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.timeLayout;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.wifiLayout;
      LinearLayout wifiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      // For example, if both storageLayout and storageProgress are absent, the break at
      // storageLayout fires first and the message names that id.
      id = Resources2.StringRes.storageProgress;
      ProgressBar storageProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = Resources2.StringRes.batteryText;
      TextView batteryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = Resources2.StringRes.brightnessText;
      TextView brightnessText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = Resources2.StringRes.month;
      TextClock month = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = Resources2.StringRes.romText;
      TextView romText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (romText == null) {
        break missingId;
      }

      // The id is romPercentText but the local and the field are romUsage, so an error for this
      // view names romPercentText.
      id = Resources2.StringRes.romPercentText;
      TextView romUsage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (romUsage == null) {
        break missingId;
      }

      id = Resources2.StringRes.time;
      TextClock time = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = Resources2.StringRes.week;
      TextClock week = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or missing-view check applies; a root of
      // another type fails this cast with ClassCastException.
      RelativeLayout widget = (RelativeLayout) rootView;

      // Arguments must follow the constructor's parameter order exactly; the compiler cannot catch
      // a swap between views of the same type.
      return new SystemStatusWidgetBinding((RelativeLayout) rootView, batteryProgress, background,
          bluetooth, location, mobile, wifi, batteryLayout, bluetoothLayout, brightnessLayout,
          locationLayout, mobileLayout, storageLayout, timeLayout, wifiLayout, storageProgress,
          batteryText, brightnessText, month, romText, romUsage, time, week, widget);
    }
    // id holds the value set just before the failed lookup, turned here into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failure points at the layout entry that needs
    // the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the weather-widget layout and exposes fourteen child views plus the root, which is also
 * exposed again as container. The inflate overloads inflate and delegate to bind. bind is the
 * longest lookup chain here: each child is fetched by ID, cast to its expected type, and
 * null-checked in a fixed order. The first missing child ends the chain with a
 * NullPointerException naming it, and a child of the wrong type throws ClassCastException at its
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final ImageView conditionImage;

  @NonNull
  public final TextView conditionText;

  /**
   * This is not a separate child: bind passes the root for it, so container and root always refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * The first and second dividers are the FrameLayouts at divider1 and divider2 respectively. They
   * are distinguished only by argument position.
   */
  @NonNull
  public final FrameLayout firstDivider;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final FrameLayout secondDivider;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView tempOnDayText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * The view at grid_weather_days is cast to ListView, while grid_weather_times is cast to
   * GridView. The layout must match these exact types or bind throws ClassCastException.
   */
  @NonNull
  public final ListView weatherDaysList;

  @NonNull
  public final GridView weatherTimesGrid;

  /**
   * The parameters are grouped by type, not by field order: two FrameLayouts, a ListView, a
   * GridView, two ImageViews, three LinearLayouts, four TextViews, then container. Within each
   * group a swap compiles silently, so direct callers must follow the lookup order used in bind.
   */
  public WeatherWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout firstDivider, @NonNull FrameLayout secondDivider,
      @NonNull ListView weatherDaysList, @NonNull GridView weatherTimesGrid,
      @NonNull ImageView background, @NonNull ImageView conditionImage,
      @NonNull LinearLayout conditionLayout, @NonNull LinearLayout hoursLayout,
      @NonNull LinearLayout locationLayout, @NonNull TextView conditionText,
      @NonNull TextView locationText, @NonNull TextView tempText, @NonNull TextView tempOnDayText,
      @NonNull RelativeLayout container) {
    this.root = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.weatherDaysList = weatherDaysList;
    this.weatherTimesGrid = weatherTimesGrid;
    this.background = background;
    this.conditionImage = conditionImage;
    this.conditionLayout = conditionLayout;
    this.hoursLayout = hoursLayout;
    this.locationLayout = locationLayout;
    this.conditionText = conditionText;
    this.locationText = locationText;
    this.tempText = tempText;
    this.tempOnDayText = tempOnDayText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and happens only through the explicit addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(Resources2.Layout2.weather_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // The fourteen lookups run in the same order as the constructor parameters. id is overwritten
    // before each one, so after a break it holds the first absent child. For example, if
    // everything through ll_hours is found but ll_location is missing, nine lookups succeed and
    // the message names ll_location.
    missingId: {
      id = Resources2.StringRes.divider1;
      FrameLayout firstDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = Resources2.StringRes.divider2;
      FrameLayout secondDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = Resources2.StringRes.grid_weather_days;
      ListView weatherDaysList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (weatherDaysList == null) {
        break missingId;
      }

      id = Resources2.StringRes.grid_weather_times;
      GridView weatherTimesGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (weatherTimesGrid == null) {
        break missingId;
      }

      id = Resources2.StringRes.img_background;
      // This ID is shared by name with the countdown layouts' background image. Each binding
      // resolves it only within its own root view.
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.StringRes.img_condition;
      ImageView conditionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (conditionImage == null) {
        break missingId;
      }

      id = Resources2.StringRes.ll_condition;
      LinearLayout conditionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.ll_hours;
      LinearLayout hoursLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.ll_location;
      LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_condition;
      TextView conditionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_location;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_temp;
      // The temperature text and the per-day temperature text are both TextViews from separate
      // IDs. They are passed to the constructor in this order, tempText before tempOnDayText.
      TextView tempText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_temp_on_day;
      TextView tempOnDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tempOnDayText == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup. It is cast again in the return, and both
      // casts apply to the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      return new WeatherWidgetBinding((RelativeLayout) rootView, firstDivider, secondDivider,
          weatherDaysList, weatherTimesGrid, background, conditionImage, conditionLayout,
          hoursLayout, locationLayout, conditionText, locationText, tempText, tempOnDayText,
          container);
    }
    // This line is reached only through a break. getResourceName turns the numeric id of the
    // failing child into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

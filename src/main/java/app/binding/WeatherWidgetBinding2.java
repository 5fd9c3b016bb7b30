/*
 * Binds the weather_widget2 layout, rooted in a RelativeLayout, to a GridView, two images, a
 * LinearLayout and four texts. inflate builds the tree and passes its root to bind. bind makes
 * eight lookups by id in a fixed order and calls the constructor only when all succeed. On the
 * first null it throws a NullPointerException carrying that id's resource name, and
 * widgetContainer is filled from the root itself rather than from a lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WeatherWidgetBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the id grid_weather_times and checked first, so it is reported ahead of any other
   * missing child.
   */
  @NonNull
  public final GridView gridWeatherTimes;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCondition;

  /**
   * Filled from the id ll_condition and typed as a LinearLayout; another class under that id fails
   * the cast at assignment.
   */
  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempOnDay;

  /**
   * Holds the same view as rootView, because bind casts the root and passes it for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public WeatherWidgetBinding2(@NonNull RelativeLayout rootView,
      @NonNull GridView gridWeatherTimes, @NonNull ImageView imgBackground,
      @NonNull ImageView imgCondition, @NonNull LinearLayout llCondition,
      @NonNull TextView tvCondition, @NonNull TextView tvLocation, @NonNull TextView tvTemp,
      @NonNull TextView tvTempOnDay, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.gridWeatherTimes = gridWeatherTimes;
    this.imgBackground = imgBackground;
    this.imgCondition = imgCondition;
    this.llCondition = llCondition;
    this.tvCondition = tvCondition;
    this.tvLocation = tvLocation;
    this.tvTemp = tvTemp;
    this.tvTempOnDay = tvTempOnDay;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWidgetBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the addView below can attach the root. That path needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.weather_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is grid_weather_times, img_background, img_condition, ll_condition, tv_condition,
    // tv_location, tv_temp, tv_temp_on_day. If img_condition and tv_temp are both missing,
    // img_condition is named.
    missingId: {
      id = R.id.grid_weather_times;
      GridView gridWeatherTimes = ViewBindings.findChildViewById(rootView, id);
      if (gridWeatherTimes == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_condition;
      ImageView imgCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCondition == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_on_day;
      TextView tvTempOnDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTempOnDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new WeatherWidgetBinding2((RelativeLayout) rootView, gridWeatherTimes, imgBackground,
          imgCondition, llCondition, tvCondition, tvLocation, tvTemp, tvTempOnDay,
          widgetContainer);
    }
    // The id keeps the value of the failed lookup, which getResourceName expands to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

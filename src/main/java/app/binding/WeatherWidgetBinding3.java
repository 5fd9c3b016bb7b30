/*
 * Binds the weather_widget3 layout: a RelativeLayout root with background and condition ImageViews
 * and four TextViews for condition, location, temperature and temperature on the day. The inflate
 * overloads build the tree and pass its root to bind. bind searches the six children by id in
 * order, throwing with the resource name of the first missing one. widgetContainer is not searched
 * for; it is the root cast again, so it and rootView refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class WeatherWidgetBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * imgBackground and imgCondition are both ImageViews, filled from their own ids, one after the
   * other.
   */
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCondition;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemp;

  /**
   * tvTempOnDay is filled from its own id, separate from tvTemp; both are plain TextViews.
   */
  @NonNull
  public final TextView tvTempOnDay;

  /**
   * Same object as rootView; no lookup fills it.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public WeatherWidgetBinding3(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgCondition,
      @NonNull TextView tvCondition, @NonNull TextView tvLocation, @NonNull TextView tvTemp,
      @NonNull TextView tvTempOnDay, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgCondition = imgCondition;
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
  public static WeatherWidgetBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.weather_widget3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The order is imgBackground, imgCondition, tvCondition, tvLocation, tvTemp, tvTempOnDay. If
      // tvLocation and tvTemp are both missing, the break carries the tvLocation id, and the last
      // two lookups never run.
      id = Resources2.StringRes.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgCondition;
      ImageView imgCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCondition == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // This is the last id lookup; reaching it means the other five children were found.
      id = Resources2.StringRes.tvTempOnDay;
      TextView tvTempOnDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTempOnDay == null) {
        break missingId;
      }

      // Unlike DailyWeatherBinding, the root is cast only after every lookup has succeeded, so a
      // wrong root type is reported after all six children are found, never in place of a missing
      // one.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      // The same cast is passed as rootView, so the first two arguments are one object.
      return new WeatherWidgetBinding3((RelativeLayout) rootView, imgBackground, imgCondition,
          tvCondition, tvLocation, tvTemp, tvTempOnDay, widgetContainer);
    }
    // id holds the value assigned just before the lookup that came back null, because each step
    // sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

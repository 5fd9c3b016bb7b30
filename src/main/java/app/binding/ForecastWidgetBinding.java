/*
 * Binds the forecast_widget layout, with a RelativeLayout root, to typed fields for two images and
 * four texts. inflate creates the tree and always routes it through bind. bind resolves each child
 * by id in a fixed order and builds the binding only when all six are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so no partly filled binding is ever
 * returned.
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

import app.R;

public final class ForecastWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final TextView tvTempOnDay;

  /**
   * Refers to the same view as rootView; bind casts the root once for each and passes it twice.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public ForecastWidgetBinding(@NonNull RelativeLayout rootView,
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
  public static ForecastWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the root is added only through the explicit addView
    // below. A true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.forecast_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookup order is img_background, img_condition, tv_condition, tv_location, tv_temp, then
    // tv_temp_on_day. Only the first missing one is reported.
    missingId: {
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

      // The cast throws ClassCastException when the inflated root is some other ViewGroup.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new ForecastWidgetBinding((RelativeLayout) rootView, imgBackground, imgCondition,
          tvCondition, tvLocation, tvTemp, tvTempOnDay, widgetContainer);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hourly_weather layout, whose LinearLayout root holds one condition ImageView and the
 * two TextViews tvTemp and tvTime. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the three children in order and returns a binding, or throws with the resource
 * name of the first id not found. The fields are final and set only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class HourlyWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCondition;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  public HourlyWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCondition,
      @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgCondition = imgCondition;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below does any attaching and needs a
    // non-null parent.
    View root = inflater.inflate(Resources2.Layout2.hourly_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The order is imgCondition, tvTemp, tvTime. If only tvTime is missing, the first two
      // lookups succeed and the message names tvTime.
      id = Resources2.StringRes.imgCondition;
      ImageView imgCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCondition == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every child was found; the LinearLayout cast throws ClassCastException if the root has
      // another type.
      return new HourlyWeatherBinding((LinearLayout) rootView, imgCondition, tvTemp, tvTime);
    }
    // Each step sets id before searching, so at a break id holds the id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the daily_weather layout: a LinearLayout root holding a condition ImageView and two
 * TextViews, tvTemp and tvTime. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the children in order and throws with the resource name of the first missing id.
 * layoutWeatherDay is not looked up; it is the root itself, cast a second time, so it and rootView
 * refer to the same LinearLayout.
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

public final class DailyWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCondition;

  /**
   * Same object as rootView; bind takes it from the passed view instead of searching by id.
   */
  @NonNull
  public final LinearLayout layoutWeatherDay;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  public DailyWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCondition,
      @NonNull LinearLayout layoutWeatherDay, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgCondition = imgCondition;
    this.layoutWeatherDay = layoutWeatherDay;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the addView below attaches. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.daily_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // imgCondition is checked first, then tvTemp, then tvTime. With imgCondition present and
      // tvTemp absent, the break carries the tvTemp id, and tvTime is not searched.
      id = Resources2.StringRes.imgCondition;
      ImageView imgCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCondition == null) {
        break missingId;
      }

      // The cast sits between lookups, so if imgCondition is found but the root is not a
      // LinearLayout, a ClassCastException is thrown here before tvTemp or tvTime are searched.
      LinearLayout layoutWeatherDay = (LinearLayout) rootView;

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

      // The root is cast again for rootView; both casts yield the same object.
      return new DailyWeatherBinding((LinearLayout) rootView, imgCondition, layoutWeatherDay, tvTemp, tvTime);
    }
    // Code after the block runs only through a break, so id is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

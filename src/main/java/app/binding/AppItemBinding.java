/*
 * Holds typed references to the icon and name views of one app-item layout, so callers can reach
 * them without repeated lookups. Callers get an instance either from an inflate overload, which
 * always ends in bind, or by passing an already inflated root straight to bind. bind looks up both
 * children and stops at the first missing one, reporting its resource name.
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

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icon;

  /**
   * The parameter order (root, icon, name) follows the lookup order in bind, not the field order.
   * Direct callers must keep it.
   */
  public AppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView appName) {
    this.root = rootView;
    this.icon = icon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach forced to false, so parent only supplies layout params. Attaching
    // happens explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // id always holds the last ID tried. After a break it is therefore the first missing one: if
    // img_icon is found but tv_app_name is not, the message names tv_app_name.
    missingId: {
      id = Resources2.StringRes.img_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top view is another type throws
      // ClassCastException here.
      return new AppItemBinding((LinearLayout) rootView, icon, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

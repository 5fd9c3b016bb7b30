/*
 * Binds the date widget layout: a background ImageView and three TextClock views under a
 * RelativeLayout root. inflate creates the root and hands it to bind. bind finds each child by id
 * in a fixed order and either returns the binding or throws a NullPointerException that names the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class DateWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextClock monthText;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock weekText;

  /**
   * Same object as rootView: bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout container;

  public DateWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull TextClock monthText, @NonNull TextClock timeText, @NonNull TextClock weekText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.background = background;
    this.monthText = monthText;
    this.timeText = timeText;
    this.weekText = weekText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, if given, shapes only the root's layout params.
    // The addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(Resources2.Layout2.date_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateWidgetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.img_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.Id.tv_month;
      TextClock monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = Resources2.Id.tv_time;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Last of the four checks. If several ids are missing, only the first one in this order
      // (img_background, tv_month, tv_time, tv_week) is reported.
      id = Resources2.Id.tv_week;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails with ClassCastException here, after
      // every child lookup has already succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      return new DateWidgetBinding((RelativeLayout) rootView, background, monthText, timeText,
          weekText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

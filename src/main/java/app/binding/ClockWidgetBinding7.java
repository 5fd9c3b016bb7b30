/*
 * Binds the clock_widget7 layout: a RelativeLayout root holding a background ImageView and three
 * TextClock views. The inflate overloads build the tree and hand its root to bind. bind checks
 * each child id in turn and throws with the resource name of the first missing one.
 * widgetContainer is never looked up by id; it is the root view itself, so widgetContainer and
 * rootView refer to the same RelativeLayout.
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

public final class ClockWidgetBinding7 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextClock tvDay;

  @NonNull
  public final TextClock tvMonth;

  @NonNull
  public final TextClock tvWeek;

  /**
   * This is the same object as rootView; bind fills both from casts of the one view it receives.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public ClockWidgetBinding7(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
      @NonNull TextClock tvDay, @NonNull TextClock tvMonth, @NonNull TextClock tvWeek,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding7 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.clock_widget7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding7 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The children are checked in the order imgBackground, tvDay, tvMonth, tvWeek. For example,
      // if tvDay and tvWeek are both absent, the break happens with the tvDay id, and tvMonth and
      // tvWeek are never searched.
      id = Resources2.StringRes.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvDay;
      TextClock tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvMonth;
      TextClock tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvWeek;
      TextClock tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // This step has no lookup that can come back null. It fails only with a ClassCastException
      // when the root is not a RelativeLayout.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new ClockWidgetBinding7((RelativeLayout) rootView, imgBackground, tvDay, tvMonth,
          tvWeek, widgetContainer);
    }
    // Reached only by a break, so id holds the id whose lookup failed; its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

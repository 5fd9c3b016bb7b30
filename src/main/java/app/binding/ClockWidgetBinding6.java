/*
 * Binds the clock_widget6 layout, whose root is a RelativeLayout, to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up two images and two
 * TextClocks by id and passes them to the constructor. Because a missing child makes bind throw,
 * every field of a returned binding is set.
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

import app.R;

public final class ClockWidgetBinding6 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgTable;

  @NonNull
  public final TextClock tvDayClock;

  @NonNull
  public final TextClock tvWeekClock;

  /**
   * Holds the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  public ClockWidgetBinding6(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
      @NonNull ImageView imgTable, @NonNull TextClock tvDayClock, @NonNull TextClock tvWeekClock,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgTable = imgTable;
    this.tvDayClock = tvDayClock;
    this.tvWeekClock = tvWeekClock;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding6 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the add
    // stays under this method's control. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.clock_widget6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding6 bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Ids are checked in field order, so if both img_table and tv_week are absent the message
    // names img_table.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_table;
      ImageView imgTable = ViewBindings.findChildViewById(rootView, id);
      if (imgTable == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextClock tvDayClock = ViewBindings.findChildViewById(rootView, id);
      if (tvDayClock == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextClock tvWeekClock = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekClock == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new ClockWidgetBinding6((RelativeLayout) rootView, imgBackground, imgTable, tvDayClock,
          tvWeekClock, widgetContainer);
    }
    // getResourceName gives the full package:type/entry name of the id that set off the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

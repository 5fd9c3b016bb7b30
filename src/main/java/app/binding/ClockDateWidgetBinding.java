/*
 * Wraps the date clock widget layout in typed references to a background image, three TextClock
 * views and the RelativeLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.clock_date_widget, attaches it only when asked, and passes
 * the root to bind. bind checks the four children in a fixed order (background, month, time, week)
 * and either builds the binding or throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClockDateWidgetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView background;
    public final TextClock monthClock;
    public final TextClock timeClock;
    public final TextClock weekClock;
    /**
     * Refers to the same instance as root, since bind passes the cast root view for both
     * parameters.
     */
    public final RelativeLayout widgetContainer;

    public ClockDateWidgetBinding(RelativeLayout root, ImageView background, TextClock monthClock, TextClock timeClock,
                                  TextClock weekClock, RelativeLayout widgetContainer) {
        this.root = root;
        this.background = background;
        this.monthClock = monthClock;
        this.timeClock = timeClock;
        this.weekClock = weekClock;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ClockDateWidgetBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ClockDateWidgetBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but attachment is left to the
        // attachToParent check on the next line.
        View root = inflater.inflate(R.layout.clock_date_widget, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ClockDateWidgetBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress; when the nested checks fall through it holds
        // the first missing view. For example, with the background and month clock present but no
        // time clock, the message names tv_time and tv_week is never looked up.
        int id;
        id = R.id.img_background;
        ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.tv_month;
            TextClock monthClock = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (monthClock != null) {
                id = R.id.tv_time;
                TextClock timeClock = (TextClock) ViewBindings.findChildViewById(rootView, id);
                if (timeClock != null) {
                    id = R.id.tv_week;
                    TextClock weekClock = (TextClock) ViewBindings.findChildViewById(rootView, id);
                    if (weekClock != null) {
                        // The root view doubles as the widget container
                        RelativeLayout root = (RelativeLayout) rootView;
                        // The cast throws ClassCastException if the layout's root is not a
                        // RelativeLayout; the same object fills both root and widgetContainer.
                        return new ClockDateWidgetBinding((RelativeLayout) rootView, background, monthClock, timeClock,
                                weekClock, root);
                    }
                }
            }
        }
        // Only reached after a null lookup, because every fully successful path has already
        // returned the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

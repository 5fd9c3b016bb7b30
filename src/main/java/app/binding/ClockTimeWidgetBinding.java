/*
 * Wraps the time clock widget layout in typed references to a background image, three TextClock
 * views and the RelativeLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.clock_time_widget, attaches it only when asked, and passes
 * the root to bind. bind requires all four children, checked in the order background, month, time,
 * week, and throws naming the first one missing.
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

public final class ClockTimeWidgetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView background;
    public final TextClock monthClock;
    public final TextClock timeClock;
    public final TextClock weekClock;
    /**
     * Points to the same object as root, because bind passes the cast root view for both.
     */
    public final RelativeLayout widgetContainer;

    public ClockTimeWidgetBinding(RelativeLayout root, ImageView background, TextClock monthClock, TextClock timeClock,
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

    public static ClockTimeWidgetBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ClockTimeWidgetBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the view joins the parent through addView,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.clock_time_widget, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ClockTimeWidgetBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so the exception can name exactly which view was
        // absent. For example, if only tv_week is missing, the first three checks pass and the
        // message names tv_week.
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
                        // If the layout's root is not a RelativeLayout, this cast throws
                        // ClassCastException instead of the missing-view exception.
                        return new ClockTimeWidgetBinding((RelativeLayout) rootView, background, monthClock, timeClock,
                                weekClock, root);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the numeric ID is resolved to
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

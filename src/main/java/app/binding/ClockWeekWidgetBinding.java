/*
 * Wraps the week clock widget layout in typed references to a background image, three TextClock
 * views and the RelativeLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.clock_week_widget, attaches the result only when asked, and
 * hands it to bind. bind resolves the children in a fixed order and either builds the binding or
 * throws naming the first child not found.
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

public final class ClockWeekWidgetBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView background;
    public final TextClock monthClock;
    public final TextClock timeClock;
    public final TextClock weekClock;
    /**
     * Same instance as root, because bind passes the cast root view into both parameters.
     */
    public final RelativeLayout widgetContainer;

    public ClockWeekWidgetBinding(RelativeLayout root, ImageView background, TextClock monthClock, TextClock timeClock,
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

    public static ClockWeekWidgetBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ClockWeekWidgetBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root correct layout params; whether
        // it is actually added is decided on the next line.
        View root = inflater.inflate(R.layout.clock_week_widget, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ClockWeekWidgetBinding bind(View rootView) {
        int id;
        // id always holds the ID currently being searched for, so a fall-through reports the first
        // absent child. With no background image, the message names img_background and the three
        // TextClock lookups are skipped.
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
                        // The root is cast to RelativeLayout, which fails with ClassCastException
                        // if the layout's root is another type; one object serves as both root and
                        // container.
                        return new ClockWeekWidgetBinding((RelativeLayout) rootView, background, monthClock, timeClock,
                                weekClock, root);
                    }
                }
            }
        }
        // Every complete path returns earlier, so this line runs only after a lookup came back
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

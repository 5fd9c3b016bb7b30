/*
 * Wraps the analog clock widget layout in an object holding typed references to its views. inflate
 * calls inflateAndAttach with no parent. inflateAndAttach inflates R.layout.analog_clock_widget,
 * adds it to the parent only when asked, and hands the root to bind. bind finds the clock and the
 * background image by ID and builds the binding, or throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalogClockWidgetBinding3 implements ViewBinding {
    public final RelativeLayout root;
    public final AnalogClock analogClock;
    public final ImageView backgroundImage;
    /**
     * Refers to the same object as root, because bind passes the cast root view for both
     * parameters.
     */
    public final RelativeLayout widgetContainer;

    public AnalogClockWidgetBinding3(RelativeLayout root, AnalogClock analogClock, ImageView backgroundImage, RelativeLayout widgetContainer) {
        this.root = root;
        this.analogClock = analogClock;
        this.backgroundImage = backgroundImage;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static AnalogClockWidgetBinding3 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static AnalogClockWidgetBinding3 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // attaching it, so the addView below decides attachment on its own.
        View root = inflater.inflate(R.layout.analog_clock_widget, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AnalogClockWidgetBinding3 bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that, on failure, it names the missing view; if
        // the clock is absent, the message reports analog_clock and the background is never
        // searched.
        id = R.id.analog_clock;
        AnalogClock analogClock = (AnalogClock) ViewBindings.findChildViewById(rootView, id);
        if (analogClock != null) {
            id = R.id.img_background;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage != null) {
                // The root view doubles as the widget container
                RelativeLayout widgetContainer = (RelativeLayout) rootView;
                return new AnalogClockWidgetBinding3(widgetContainer, analogClock, backgroundImage, widgetContainer);
            }
        }
        // Only reached when a lookup returns null; the ID is turned into its resource name so the
        // message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

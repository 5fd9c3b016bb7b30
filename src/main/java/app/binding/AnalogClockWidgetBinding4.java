/*
 * Wraps the views of the analog_clock_widget4 layout. inflate creates the tree from that layout
 * and passes the root to bind, which requires an AnalogClock and then an ImageView among its
 * descendants. When both are present, the root, cast to RelativeLayout, is stored twice, as
 * rootView and as widgetContainer. When either is absent, bind throws with that view's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class AnalogClockWidgetBinding4 implements ViewBinding {
    public final RelativeLayout rootView;
    public final AnalogClock analogClock;
    public final ImageView imgBackground;
    public final RelativeLayout widgetContainer;

    public AnalogClockWidgetBinding4(RelativeLayout rootView, AnalogClock analogClock,
                                     ImageView imgBackground, RelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.analogClock = analogClock;
        this.imgBackground = imgBackground;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AnalogClockWidgetBinding4 inflate(LayoutInflater layoutInflater) {
        // With no parent and no attaching, the root gets no parent layout params and is returned
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static AnalogClockWidgetBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                    boolean attachToParent) {
        View root = layoutInflater.inflate(Resources2.Layout2.analog_clock_widget4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AnalogClockWidgetBinding4 bind(View rootView) {
        // Keeps the id of the lookup in progress, so the message below names the view that failed.
        // If the AnalogClock is missing, the ImageView lookup never runs.
        int id;
        id = Resources2.StringRes.analogClock;
        AnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
        if (analogClock != null) {
            id = Resources2.StringRes.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground != null) {
                return new AnalogClockWidgetBinding4((RelativeLayout) rootView, analogClock, imgBackground,
                        (RelativeLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

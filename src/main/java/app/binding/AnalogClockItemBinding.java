/*
 * Binds the analog_clock_item layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds the required children by id and wraps them in a new instance. bind
 * succeeds only when the root is a RelativeLayout holding both an AnalogClock and an ImageView
 * under the looked-up ids. Otherwise it throws, naming the first id it could not find.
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

public final class AnalogClockItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AnalogClock analogClock;
    public final ImageView imgBackground;
    /**
     * Not a separate view: bind passes the root for this field as well, so it is the same
     * RelativeLayout as rootView.
     */
    public final RelativeLayout widgetContainer;

    public AnalogClockItemBinding(RelativeLayout rootView, AnalogClock analogClock,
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

    public static AnalogClockItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AnalogClockItemBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // it without adding the view. Adding happens by hand below, which needs a non-null
        // viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(Resources2.Layout2.analog_clock_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AnalogClockItemBinding bind(View rootView) {
        int id;
        id = Resources2.StringRes.analogClock;
        AnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
        if (analogClock != null) {
            id = Resources2.StringRes.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground != null) {
                return new AnalogClockItemBinding((RelativeLayout) rootView, analogClock, imgBackground,
                        (RelativeLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

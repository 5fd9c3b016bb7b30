/*
 * Holds typed references to the analog clock and background image of the clock_widget_5 layout,
 * plus its RelativeLayout root. inflate creates the tree and passes its root to bind. bind finds
 * the two children by id and fails with the missing id's name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ClockWidgetBinding5 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AnalogClock analogClock;

    /**
     * The field is named background, while the constructor parameter is imgBackground; bind fills
     * it from R.id.background.
     */
    @NonNull
    public final ImageView background;

    /**
     * Always the same object as root, since bind passes the root view for both fields.
     */
    @NonNull
    public final RelativeLayout widgetContainer;

    public ClockWidgetBinding5(@NonNull RelativeLayout rootView,
            @NonNull AnalogClock analogClock, @NonNull ImageView imgBackground,
            @NonNull RelativeLayout widgetContainer) {
        this.root = rootView;
        this.analogClock = analogClock;
        this.background = imgBackground;
        this.widgetContainer = widgetContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClockWidgetBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockWidgetBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned, then it is added manually if
        // asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.clock_widget_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockWidgetBinding5 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.analog_clock;
            AnalogClock analogClock = ViewBindings.findChildViewById(rootView, id);
            if (analogClock == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The root view itself is the widget container.
            RelativeLayout widgetContainer = (RelativeLayout) rootView;

            // Both the root and widgetContainer arguments come from rootView cast to
            // RelativeLayout; a root of another class throws ClassCastException here.
            return new ClockWidgetBinding5((RelativeLayout) rootView, analogClock, background,
                    widgetContainer);
        }
        // id is R.id.analog_clock or R.id.background, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

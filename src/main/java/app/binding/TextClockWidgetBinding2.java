/*
 * Maps the text_clock_widget2 layout onto typed fields: an ImageView and TextClock views for
 * month, time and week. All sit inside a RelativeLayout root that also serves as widgetContainer.
 * inflate creates the tree and passes its root to bind, which checks the four children in that
 * order and throws at the first one missing, naming it by resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class TextClockWidgetBinding2 implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imgBackground;
    public final TextClock tvMonth;
    public final TextClock tvTime;
    public final TextClock tvWeek;
    /**
     * Points at the same view as rootView; no separate container is looked up.
     */
    public final RelativeLayout widgetContainer;

    public TextClockWidgetBinding2(RelativeLayout rootView, ImageView imgBackground, TextClock tvMonth,
                                   TextClock tvTime, TextClock tvWeek, RelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.imgBackground = imgBackground;
        this.tvMonth = tvMonth;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TextClockWidgetBinding2 inflate(LayoutInflater layoutInflater) {
        // Without a parent, the root keeps no parent layout params and stays unattached.
        return inflate(layoutInflater, null, false);
    }

    public static TextClockWidgetBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                  boolean attachToParent) {
        View root = layoutInflater.inflate(Resources2.Layout2.text_clock_widget2, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static TextClockWidgetBinding2 bind(View rootView) {
        int id;
        // Lookups run imgBackground, tvMonth, tvTime, tvWeek; id holds the one being searched,
        // which the error path reports.
        id = Resources2.StringRes.imgBackground;
        ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
        if (imgBackground != null) {
            id = Resources2.StringRes.tvMonth;
            TextClock tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth != null) {
                id = Resources2.StringRes.tvTime;
                TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    id = Resources2.StringRes.tvWeek;
                    TextClock tvWeek = ViewBindings.findChildViewById(rootView, id);
                    if (tvWeek != null) {
                        return new TextClockWidgetBinding2((RelativeLayout) rootView, imgBackground, tvMonth,
                                tvTime, tvWeek, (RelativeLayout) rootView);
                    }
                }
            }
        }
        // getResourceName yields the package:type/name form of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

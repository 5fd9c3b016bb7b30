/*
 * Binds the text_clock_item layout: an ImageView and three TextClock views under a RelativeLayout
 * root. inflate builds the tree and hands its root to bind. bind checks the image first and then
 * the three clocks, throwing with the resource name of the first view it cannot find. The root is
 * stored twice, as rootView and as widgetContainer.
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

public final class TextClockItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imgBackground;
    public final TextClock tvMonth;
    public final TextClock tvTime;
    public final TextClock tvWeek;
    /**
     * Same object as rootView, since bind passes the root for both arguments.
     */
    public final RelativeLayout widgetContainer;

    public TextClockItemBinding(RelativeLayout rootView, ImageView imgBackground, TextClock tvMonth,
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

    public static TextClockItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TextClockItemBinding inflate(LayoutInflater layoutInflater,
                                               ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's own root. The parent,
        // when given, only supplies layout params until addView below.
        View root = layoutInflater.inflate(Resources2.Layout2.text_clock_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static TextClockItemBinding bind(View rootView) {
        int id;
        // Each lookup overwrites id before searching, so after a failure it identifies the missing
        // view; e.g. with tvTime absent, the message names tvTime and tvWeek is never searched.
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
                        // Both RelativeLayout casts are of the same root and fail together if it
                        // has another type.
                        return new TextClockItemBinding((RelativeLayout) rootView, imgBackground, tvMonth,
                                tvTime, tvWeek, (RelativeLayout) rootView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the dots indicator layout, a FrameLayout root with one RecyclerView child, in typed
 * references. inflate and inflateAndAttach inflate R.layout.dots_indicator, attach it only when
 * asked, and pass the root to bind. bind looks up rc_dots and either wraps it with the root or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DotsIndicatorBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView dotsRecycler;

    public DotsIndicatorBinding(FrameLayout root, RecyclerView dotsRecycler) {
        this.root = root;
        this.dotsRecycler = dotsRecycler;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DotsIndicatorBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static DotsIndicatorBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params, while attachment is left to the addView
        // call below.
        View root = inflater.inflate(R.layout.dots_indicator, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DotsIndicatorBinding bind(View rootView) {
        int id;
        id = R.id.rc_dots;
        RecyclerView dotsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (dotsRecycler != null) {
            // The root must be a FrameLayout; any other type makes this cast throw
            // ClassCastException.
            return new DotsIndicatorBinding((FrameLayout) rootView, dotsRecycler);
        }
        // There is a single lookup, so when this runs the message always names rc_dots.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

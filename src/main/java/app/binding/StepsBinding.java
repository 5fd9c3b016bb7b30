/*
 * Binds the steps layout, a FrameLayout holding three image views and three text views, one pair
 * per step number in the ids. inflate builds the tree and passes its root to bind. bind checks all
 * three images first and then all three texts, each only if the previous one was found. On the
 * first miss it throws with that view's resource name; when all six exist, they go to the
 * constructor in the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class StepsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imgStep1;
    public final ImageView imgStep2;
    public final ImageView imgStep3;
    public final TextView tvStep1;
    public final TextView tvStep2;
    public final TextView tvStep3;

    public StepsBinding(FrameLayout rootView, ImageView imgStep1, ImageView imgStep2,
                        ImageView imgStep3, TextView tvStep1, TextView tvStep2,
                        TextView tvStep3) {
        this.rootView = rootView;
        this.imgStep1 = imgStep1;
        this.imgStep2 = imgStep2;
        this.imgStep3 = imgStep3;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StepsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static StepsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                       boolean attachToParent) {
        // Using false and calling addView afterwards keeps the inflater's return value as the
        // layout root, which bind needs, instead of the parent.
        View root = layoutInflater.inflate(Resources2.Layout2.steps, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static StepsBinding bind(View rootView) {
        int id;
        // Check order is imgStep1, imgStep2, imgStep3, tvStep1, tvStep2, tvStep3; e.g. if imgStep2
        // and tvStep1 are both missing, only imgStep2 is reported.
        id = Resources2.StringRes.imgStep1;
        ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
        if (imgStep1 != null) {
            id = Resources2.StringRes.imgStep2;
            ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStep2 != null) {
                id = Resources2.StringRes.imgStep3;
                ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
                if (imgStep3 != null) {
                    id = Resources2.StringRes.tvStep1;
                    TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvStep1 != null) {
                        id = Resources2.StringRes.tvStep2;
                        TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
                        if (tvStep2 != null) {
                            id = Resources2.StringRes.tvStep3;
                            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
                            if (tvStep3 != null) {
                                // The cast throws ClassCastException if the root is not a
                                // FrameLayout.
                                return new StepsBinding((FrameLayout) rootView, imgStep1, imgStep2, imgStep3,
                                        tvStep1, tvStep2, tvStep3);
                            }
                        }
                    }
                }
            }
        }
        // id is the id of the first lookup that returned null, rendered by getResourceName in
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

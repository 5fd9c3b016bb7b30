/*
 * Binds the themes layout, a ConstraintLayout holding a LottieAnimationView and a RecyclerView.
 * inflate creates the tree and passes its root to bind. bind requires both children, checked in
 * that order, and throws with the resource name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.Resources2;

public final class ThemesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView imgEmpty;
    public final RecyclerView rcThemes;

    public ThemesBinding(ConstraintLayout rootView, LottieAnimationView imgEmpty,
                         RecyclerView rcThemes) {
        this.rootView = rootView;
        this.imgEmpty = imgEmpty;
        this.rcThemes = rcThemes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ThemesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ThemesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                        boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root, which bind needs;
        // adding to viewGroup is a separate step.
        View root = layoutInflater.inflate(Resources2.Layout2.themes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ThemesBinding bind(View rootView) {
        // id tracks the lookup in progress; if imgEmpty is missing, rcThemes is never searched and
        // imgEmpty is named in the error.
        int id;
        id = Resources2.StringRes.imgEmpty;
        LottieAnimationView imgEmpty = ViewBindings.findChildViewById(rootView, id);
        if (imgEmpty != null) {
            id = Resources2.StringRes.rcThemes;
            RecyclerView rcThemes = ViewBindings.findChildViewById(rootView, id);
            if (rcThemes != null) {
                // The cast fails with ClassCastException unless the root is a ConstraintLayout.
                return new ThemesBinding((ConstraintLayout) rootView, imgEmpty, rcThemes);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

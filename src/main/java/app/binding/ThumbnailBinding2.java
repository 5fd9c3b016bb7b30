/*
 * Binds the thumbnail2 layout: inflate creates it, and bind wraps its ConstraintLayout root and
 * its single ImageView child, throwing with that child's resource name if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class ThumbnailBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgThumb;

    public ThumbnailBinding2(ConstraintLayout rootView, ImageView imgThumb) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ThumbnailBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ThumbnailBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                            boolean attachToParent) {
        // Passing false returns the layout root to bind. Attaching, when asked, is done by addView
        // and needs a non-null viewGroup.
        View root = layoutInflater.inflate(Resources2.Layout2.thumbnail2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ThumbnailBinding2 bind(View rootView) {
        int id;
        id = Resources2.StringRes.imgThumb;
        // findChildViewById searches the root's children and their descendants, and yields null
        // when no view has that id.
        ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
        if (imgThumb != null) {
            return new ThumbnailBinding2((ConstraintLayout) rootView, imgThumb);
        }
        // Reached only when imgThumb was not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

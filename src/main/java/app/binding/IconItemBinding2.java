/*
 * Wraps the icon item layout in typed references to a ShapeableImageView icon, a selection
 * ImageView and the ConstraintLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.icon_item, attaches it only when asked, and passes the root
 * to bind. bind resolves the icon first, then the selection image, and throws naming whichever is
 * absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconItemBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView iconImage;
    public final ImageView selectedImage;

    public IconItemBinding2(ConstraintLayout root, ShapeableImageView iconImage, ImageView selectedImage) {
        this.root = root;
        this.iconImage = iconImage;
        this.selectedImage = selectedImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static IconItemBinding2 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static IconItemBinding2 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params during inflation; the addView on the next line is the
        // sole place the view is attached.
        View root = inflater.inflate(R.layout.icon_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static IconItemBinding2 bind(View rootView) {
        int id;
        // Storing each ID before its lookup lets the exception name the failing view; if img_icon
        // is missing, img_selected is never searched.
        id = R.id.img_icon;
        ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.img_selected;
            ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedImage != null) {
                // The root is cast to ConstraintLayout, which throws ClassCastException if the
                // inflated root is another type.
                return new IconItemBinding2((ConstraintLayout) rootView, iconImage, selectedImage);
            }
        }
        // Only reached when the icon or the selection image lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

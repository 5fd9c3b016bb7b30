/*
 * Wraps the selected item layout in typed references to a remove ImageView, a thumbnail ImageView,
 * a name TextView and the ConstraintLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.selected_item, attaches it only when asked, and passes it to
 * bind. bind resolves the three children in order and either builds the binding or throws naming
 * the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectedItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView removeButton;
    public final ImageView thumbImage;
    public final TextView nameText;

    public SelectedItemBinding(ConstraintLayout root, ImageView removeButton, ImageView thumbImage, TextView nameText) {
        this.root = root;
        this.removeButton = removeButton;
        this.thumbImage = thumbImage;
        this.nameText = nameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SelectedItemBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static SelectedItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params during inflation; attaching is done only by the explicit
        // addView on the next line.
        View root = inflater.inflate(R.layout.selected_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectedItemBinding bind(View rootView) {
        int id;
        // Assigning id before every lookup makes the exception name the failing view. With only
        // tv_name missing, the first two checks pass and the message names tv_name.
        id = R.id.btn_remove;
        ImageView removeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (removeButton != null) {
            id = R.id.img_thumb;
            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbImage != null) {
                id = R.id.tv_name;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    // The root must be a ConstraintLayout; otherwise this cast throws
                    // ClassCastException rather than reporting a missing view.
                    return new SelectedItemBinding((ConstraintLayout) rootView, removeButton, thumbImage, nameText);
                }
            }
        }
        // Only reached when a lookup came back null; the ID is resolved to its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

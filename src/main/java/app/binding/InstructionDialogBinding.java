/*
 * Wraps the instruction dialog layout in typed references to a confirm TextView, an image, a title
 * TextView and the FrameLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.instruction_dialog, attaches it only when asked, and passes
 * it to bind. bind looks up the three children in order and either builds the binding or throws
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstructionDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView gotItButton;
    public final ImageView instructionImage;
    public final TextView titleText;

    public InstructionDialogBinding(FrameLayout root, TextView gotItButton, ImageView instructionImage, TextView titleText) {
        this.root = root;
        this.gotItButton = gotItButton;
        this.instructionImage = instructionImage;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static InstructionDialogBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static InstructionDialogBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attachment happens only through the explicit addView
        // below.
        View root = inflater.inflate(R.layout.instruction_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static InstructionDialogBinding bind(View rootView) {
        int id;
        // id is overwritten before every lookup so the exception reports the first failure. For
        // example, with btn_got_it and img_instruct present but no tv_title, the message names
        // tv_title.
        id = R.id.btn_got_it;
        TextView gotItButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (gotItButton != null) {
            id = R.id.img_instruct;
            ImageView instructionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (instructionImage != null) {
                id = R.id.tv_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root is cast to FrameLayout, which throws ClassCastException if the
                    // layout uses another root type.
                    return new InstructionDialogBinding((FrameLayout) rootView, gotItButton, instructionImage, titleText);
                }
            }
        }
        // Only reached after a null lookup; the ID is converted to its resource name through the
        // root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

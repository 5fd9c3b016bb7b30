/*
 * Wraps the tutorial steps layout in typed references to a button TextView, five step images, four
 * step texts and the FrameLayout root. inflate calls inflateAndAttach with no parent.
 * inflateAndAttach inflates R.layout.tutorial_steps, attaches it only when asked, and passes it to
 * bind. bind checks the ten children one by one in a fixed order: the button, then images 1 to 5,
 * then texts 1 to 4. The first absent child stops the chain and is named in the thrown exception.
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

public final class TutorialStepsBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView goToDesktopButton;
    /**
     * The five image fields are matched by one more lookup than the four text fields; bind
     * requires every one of them.
     */
    public final ImageView step1Image;
    public final ImageView step2Image;
    public final ImageView step3Image;
    public final ImageView step4Image;
    public final ImageView step5Image;
    public final TextView step1Text;
    public final TextView step2Text;
    public final TextView step3Text;
    public final TextView step4Text;

    /**
     * Arguments are positional, images before texts; swapping two of the same type still compiles
     * but binds the wrong view to a field.
     */
    public TutorialStepsBinding(FrameLayout root, TextView goToDesktopButton, ImageView step1Image, ImageView step2Image,
                                ImageView step3Image, ImageView step4Image, ImageView step5Image, TextView step1Text,
                                TextView step2Text, TextView step3Text, TextView step4Text) {
        this.root = root;
        this.goToDesktopButton = goToDesktopButton;
        this.step1Image = step1Image;
        this.step2Image = step2Image;
        this.step3Image = step3Image;
        this.step4Image = step4Image;
        this.step5Image = step5Image;
        this.step1Text = step1Text;
        this.step2Text = step2Text;
        this.step3Text = step3Text;
        this.step4Text = step4Text;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static TutorialStepsBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static TutorialStepsBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent and attachToRoot false applies the parent's layout params, and the
        // next line adds the view only when asked.
        View root = inflater.inflate(R.layout.tutorial_steps, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TutorialStepsBinding bind(View rootView) {
        int id;
        // id is reassigned before each of the ten lookups, so the exception names the first
        // missing one. For example, if img_step3 is absent, btn_go_to_desktop, img_step1 and
        // img_step2 succeed, the message names img_step3, and the remaining seven are never
        // searched.
        id = R.id.btn_go_to_desktop;
        TextView goToDesktopButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (goToDesktopButton != null) {
            id = R.id.img_step1;
            ImageView step1Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (step1Image != null) {
                id = R.id.img_step2;
                ImageView step2Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (step2Image != null) {
                    id = R.id.img_step3;
                    ImageView step3Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (step3Image != null) {
                        id = R.id.img_step4;
                        ImageView step4Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (step4Image != null) {
                            id = R.id.img_step5;
                            ImageView step5Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (step5Image != null) {
                                // The text lookups start only after all five images have been
                                // found, so a missing text is reported only when every image
                                // exists.
                                id = R.id.tv_step1;
                                TextView step1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (step1Text != null) {
                                    id = R.id.tv_step2;
                                    TextView step2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (step2Text != null) {
                                        id = R.id.tv_step3;
                                        TextView step3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (step3Text != null) {
                                            id = R.id.tv_step4;
                                            TextView step4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (step4Text != null) {
                                                // The cast requires a FrameLayout root and throws
                                                // ClassCastException otherwise; the argument order
                                                // must match the constructor's positional order.
                                                return new TutorialStepsBinding((FrameLayout) rootView, goToDesktopButton,
                                                        step1Image, step2Image, step3Image, step4Image, step5Image,
                                                        step1Text, step2Text, step3Text, step4Text);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup in the chain; the fully successful path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Resolves the icons layout into typed views: an ImageView, two LottieAnimationView instances, a
 * RecyclerView and a nested NoInternetBinding. inflate creates the tree and passes its root to
 * bind, which checks five children in order and throws at the first one it cannot find, using that
 * child's resource name. The root itself must be a ConstraintLayout, or the cast in bind fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.Resources2;

public final class IconsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnCustomIconSet;
    public final LottieAnimationView btnCustomIcons;
    /**
     * Nested binding over the noInternet child; its own children are resolved inside
     * NoInternetBinding.bind.
     */
    public final NoInternetBinding noInternet;
    public final LottieAnimationView pgLoading;
    public final RecyclerView rvIcons;

    public IconsBinding(ConstraintLayout rootView, ImageView btnCustomIconSet,
                        LottieAnimationView btnCustomIcons, NoInternetBinding noInternet,
                        LottieAnimationView pgLoading, RecyclerView rvIcons) {
        this.rootView = rootView;
        this.btnCustomIconSet = btnCustomIconSet;
        this.btnCustomIcons = btnCustomIcons;
        this.noInternet = noInternet;
        this.pgLoading = pgLoading;
        this.rvIcons = rvIcons;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IconsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                       boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false gives the root layout params suited
        // to that parent, while leaving it detached until the addView call.
        View root = layoutInflater.inflate(Resources2.Layout2.icons, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static IconsBinding bind(View rootView) {
        int id;
        id = Resources2.StringRes.btnCustomIconSet;
        ImageView btnCustomIconSet = ViewBindings.findChildViewById(rootView, id);
        if (btnCustomIconSet != null) {
            id = Resources2.StringRes.btnCustomIcons;
            LottieAnimationView btnCustomIcons = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomIcons != null) {
                id = Resources2.StringRes.noInternet;
                // Fetched as a plain View since only NoInternetBinding needs its type; a null here
                // still aborts the whole bind.
                View noInternetView = ViewBindings.findChildViewById(rootView, id);
                if (noInternetView != null) {
                    // Called before pgLoading and rvIcons are looked up, so a failure inside it is
                    // raised first.
                    NoInternetBinding noInternet = NoInternetBinding.bind(noInternetView);
                    id = Resources2.StringRes.pgLoading;
                    LottieAnimationView pgLoading = ViewBindings.findChildViewById(rootView, id);
                    if (pgLoading != null) {
                        id = Resources2.StringRes.rvIcons;
                        RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
                        if (rvIcons != null) {
                            return new IconsBinding((ConstraintLayout) rootView, btnCustomIconSet, btnCustomIcons,
                                    noInternet, pgLoading, rvIcons);
                        }
                    }
                }
            }
        }
        // id here is the id of the failed lookup, because each branch updates it just before
        // searching; e.g. a missing rvIcons gives that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the preview_success layout onto four typed child views plus its ConstraintLayout root.
 * inflate builds the tree and hands the root to bind. bind requires, in order, the banner, the
 * preview ImageView, the Toolbar and the TextView, and throws with the resource name of the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;

import app.res.Resources2;

public final class PreviewSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MyBannerView banner;
    public final ImageView imgPreview;
    public final Toolbar toolbar;
    public final TextView tvSuccess;

    public PreviewSuccessBinding(ConstraintLayout rootView, MyBannerView banner,
                                 ImageView imgPreview, Toolbar toolbar, TextView tvSuccess) {
        this.rootView = rootView;
        this.banner = banner;
        this.imgPreview = imgPreview;
        this.toolbar = toolbar;
        this.tvSuccess = tvSuccess;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PreviewSuccessBinding inflate(LayoutInflater layoutInflater) {
        // No parent means the inflated root carries no parent-specific layout params and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static PreviewSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done separately, so bind still receives
        // the inflated root rather than the parent.
        View root = layoutInflater.inflate(Resources2.Layout2.preview_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PreviewSuccessBinding bind(View rootView) {
        // Tracks the id currently searched for, so the error path can report which view was
        // missing.
        int id;
        id = Resources2.StringRes.banner;
        MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = Resources2.StringRes.imgPreview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview != null) {
                id = Resources2.StringRes.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = Resources2.StringRes.tvSuccess;
                    TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
                    if (tvSuccess != null) {
                        // The cast throws ClassCastException if the root is not a
                        // ConstraintLayout, even when all four children were found.
                        return new PreviewSuccessBinding((ConstraintLayout) rootView, banner, imgPreview,
                                toolbar, tvSuccess);
                    }
                }
            }
        }
        // getResourceName maps the integer id to its package:type/name string for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Resolves the wallpaper_list2 layout into typed views under a ConstraintLayout root: a
 * collapsible banner, two LinearLayout containers, a LottieAnimationView, a RecyclerView and a
 * Toolbar. inflate builds the tree and passes the root to bind, which checks the six children one
 * after another in that order. The first missing child stops the search and is reported by
 * resource name in a NullPointerException. The result is built only when all six are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbenix.adsmodule.MyCollapsibleBannerView;

import app.res.Resources2;

public final class WallpaperListBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MyCollapsibleBannerView banner;
    /**
     * Typed as LinearLayout, so the view under the imgEmpty id must be one, or bind fails with
     * ClassCastException.
     */
    public final LinearLayout imgEmpty;
    public final LinearLayout llLoading;
    public final LottieAnimationView loading;
    public final RecyclerView rcWallpaper;
    public final Toolbar toolbar;

    public WallpaperListBinding2(ConstraintLayout rootView,
                                 MyCollapsibleBannerView banner, LinearLayout imgEmpty,
                                 LinearLayout llLoading, LottieAnimationView loading,
                                 RecyclerView rcWallpaper, Toolbar toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.imgEmpty = imgEmpty;
        this.llLoading = llLoading;
        this.loading = loading;
        this.rcWallpaper = rcWallpaper;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WallpaperListBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WallpaperListBinding2 inflate(LayoutInflater layoutInflater,
                                                ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the inflater's return value at this layout's root for bind; the
        // parent only informs the layout params.
        View root = layoutInflater.inflate(Resources2.Layout2.wallpaper_list2, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static WallpaperListBinding2 bind(View rootView) {
        // Updated before every lookup, so on failure it names the missing child; e.g. with loading
        // absent, rcWallpaper and toolbar are never searched and loading is reported.
        int id;
        id = Resources2.StringRes.banner;
        MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = Resources2.StringRes.imgEmpty;
            LinearLayout imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty != null) {
                id = Resources2.StringRes.llLoading;
                LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
                if (llLoading != null) {
                    id = Resources2.StringRes.loading;
                    LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
                    if (loading != null) {
                        id = Resources2.StringRes.rcWallpaper;
                        RecyclerView rcWallpaper = ViewBindings.findChildViewById(rootView, id);
                        if (rcWallpaper != null) {
                            id = Resources2.StringRes.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast needs a ConstraintLayout root; another root type throws
                                // ClassCastException even after all children were found.
                                return new WallpaperListBinding2((ConstraintLayout) rootView, banner, imgEmpty,
                                        llLoading, loading, rcWallpaper, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns that id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Resolves the home_tabs layout into typed references. inflate builds the tree and defers to bind,
 * which looks up six children in a fixed order and stops at the first one missing, throwing with
 * its resource name. The coin child is not kept as a raw view; it is handed to
 * CoinTextBinding.bind and stored as a nested binding. The root must be a ConstraintLayout, or the
 * final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.Resources2;

import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MyBannerView banner;
    public final LinearLayout btnGetPremium;
    /**
     * Nested binding built from the layoutCoin child; its inner views are resolved by
     * CoinTextBinding.bind, not by this class.
     */
    public final CoinTextBinding layoutCoin;
    public final ViewPager2 pager;
    public final TabLayout tabCollection;
    public final Toolbar toolbar;

    public HomeTabsBinding(ConstraintLayout rootView, MyBannerView banner,
                           LinearLayout btnGetPremium, CoinTextBinding layoutCoin, ViewPager2 pager,
                           TabLayout tabCollection, Toolbar toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnGetPremium = btnGetPremium;
        this.layoutCoin = layoutCoin;
        this.pager = pager;
        this.tabCollection = tabCollection;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeTabsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HomeTabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                          boolean attachToParent) {
        // attachToRoot stays false, so the view is added, if at all, only by the explicit addView
        // below, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(Resources2.Layout2.home_tabs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static HomeTabsBinding bind(View rootView) {
        int id;
        id = Resources2.StringRes.banner;
        MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = Resources2.StringRes.btnGetPremium;
            LinearLayout btnGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPremium != null) {
                id = Resources2.StringRes.layoutCoin;
                // Looked up as a plain View because only its subtree matters here; the nested bind
                // below interprets it.
                View coin = ViewBindings.findChildViewById(rootView, id);
                if (coin != null) {
                    // This nested bind runs before the pager is checked, so any exception it
                    // raises comes ahead of a missing-pager error.
                    CoinTextBinding layoutCoin = CoinTextBinding.bind(coin);
                    id = Resources2.StringRes.pager;
                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        id = Resources2.StringRes.tabCollection;
                        TabLayout tabCollection = ViewBindings.findChildViewById(rootView, id);
                        if (tabCollection != null) {
                            id = Resources2.StringRes.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                return new HomeTabsBinding((ConstraintLayout) rootView, banner, btnGetPremium,
                                        layoutCoin, pager, tabCollection, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed. id still holds that check's id, e.g.
        // Resources2.StringRes.pager if the pager was absent, and getResourceName turns it into
        // the package:type/name text of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

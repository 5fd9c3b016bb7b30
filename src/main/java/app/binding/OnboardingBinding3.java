/*
 * Wraps the onboarding screen layout in typed references to a next-button TextView, a ViewPager2,
 * an ad view, a TabLayout and the ConstraintLayout root. inflate calls inflateAndAttach with no
 * parent. inflateAndAttach inflates R.layout.onboarding, attaches it only when asked, and hands it
 * to bind. bind requires all four children in a fixed order, so a layout without any one of them,
 * including the ad view, fails to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.lanbenix.adsmodule.MySmallNativeView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView nextButton;
    public final ViewPager2 pager;
    /**
     * Ad view type from an external module; bind treats it as required like the other children, so
     * its absence throws.
     */
    public final MySmallNativeView nativeAd;
    public final TabLayout tabs;

    public OnboardingBinding3(ConstraintLayout root, TextView nextButton, ViewPager2 pager, MySmallNativeView nativeAd,
                              TabLayout tabs) {
        this.root = root;
        this.nextButton = nextButton;
        this.pager = pager;
        this.nativeAd = nativeAd;
        this.tabs = tabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingBinding3 inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static OnboardingBinding3 inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OnboardingBinding3 bind(View rootView) {
        int id;
        // Each ID is stored before its lookup so the message can name the missing child. If the
        // pager is absent, the message names pager and neither the ad view nor the tabs are
        // searched.
        id = R.id.btn_next;
        TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                id = R.id.small_native_ad;
                MySmallNativeView nativeAd = (MySmallNativeView) ViewBindings.findChildViewById(rootView, id);
                if (nativeAd != null) {
                    id = R.id.tab_layout;
                    TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                        // The cast to ConstraintLayout throws ClassCastException if the layout's
                        // root is of another type.
                        return new OnboardingBinding3((ConstraintLayout) rootView, nextButton, pager, nativeAd, tabs);
                    }
                }
            }
        }
        // Only reached when one of the four lookups returned null; every complete path returns
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Wraps the web view screen layout in typed references to an appcompat Toolbar, a WebView and the
 * LinearLayout root. inflate calls inflateAndAttach with no parent. inflateAndAttach inflates
 * R.layout.web_view, attaches it only when asked, and hands it to bind. bind resolves the toolbar
 * and then the WebView, throwing naming whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * This is the androidx.appcompat Toolbar rather than the platform one, so the layout's toolbar
     * must be of that type for the cast in bind to succeed.
     */
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewBinding(LinearLayout root, Toolbar toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static WebViewBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; the next line performs the actual
        // attachment when requested.
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        int id;
        // id records each lookup's target, so a missing toolbar is reported as toolbar and the
        // WebView is not searched.
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The root is cast to LinearLayout, which throws ClassCastException if the
                // layout's root is another type.
                return new WebViewBinding((LinearLayout) rootView, toolbar, webView);
            }
        }
        // Only reached when the toolbar or WebView lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

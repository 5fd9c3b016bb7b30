/*
 * Binds the widget_list layout: a ConstraintLayout root with a ProgressBar and a RecyclerView,
 * each found by id. bind checks progress_bar first, then widget_list, and throws with the name of
 * the first one absent. inflate builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WidgetListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.progress_bar; the constructor parameter is pgLoading. bind does not change
     * its visibility.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from R.id.widget_list. bind attaches no adapter, so the list shows nothing until the
     * caller sets one.
     */
    @NonNull
    public final RecyclerView widgetList;

    public WidgetListBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pgLoading,
            @NonNull RecyclerView rvWidgets) {
        this.root = rootView;
        this.progressBar = pgLoading;
        this.widgetList = rvWidgets;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static WidgetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.widget_list;
            RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
            if (widgetList == null) {
                break missingId;
            }

            // The root cast comes after both lookups succeed.
            return new WidgetListBinding((ConstraintLayout) rootView, progressBar, widgetList);
        }
        // If both views are absent, only progress_bar is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

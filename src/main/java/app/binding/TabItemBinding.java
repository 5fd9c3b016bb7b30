/*
 * Binds the tab_item layout: a ConstraintLayout root holding one TextView found by
 * R.id.tab_name_label. inflate creates the tree and passes the root to bind, which either builds
 * the binding or throws naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.tab_name_label; the constructor calls this argument tvNameTab.
     */
    @NonNull
    public final TextView tabNameLabel;

    public TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNameTab) {
        this.root = rootView;
        this.tabNameLabel = tvNameTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the tab item's own root; parent, if given,
        // only supplies LayoutParams until addView runs.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.tab_name_label;
            TextView tvNameTab = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTab == null) {
                break missingId;
            }

            // The root is cast only after the child lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new TabItemBinding((ConstraintLayout) rootView, tvNameTab);
        }
        // With a single lookup, id here is always R.id.tab_name_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

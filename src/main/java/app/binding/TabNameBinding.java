/*
 * Wraps the tab_name layout, whose root is itself a TextView, and exposes that one view twice, as
 * root and as tvNameTab; inflate creates the view, and bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.Resources2;

public final class TabNameBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvNameTab;

  public TabNameBinding(@NonNull TextView rootView, @NonNull TextView tvNameTab) {
    this.root = rootView;
    this.tvNameTab = tvNameTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TabNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout2.tab_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named text view is the root itself, so no child lookup is done and both fields refer to
    // one TextView. Setting text through either field changes the same view.
    TextView tvNameTab = (TextView) rootView;

    return new TabNameBinding((TextView) rootView, tvNameTab);
  }
}

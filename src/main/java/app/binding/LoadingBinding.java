/*
 * Binds the loading layout, a LinearLayout root containing a progress bar. bind first casts the
 * root, then looks up loading_bar and throws with its resource name if it is absent; the holder's
 * loadingLayout is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingBar;

  public LoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar loadingBar) {
    this.root = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent from the one-argument overload means no parent layout params are applied to
    // the inflated root.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when loading_bar exists.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    id = R.id.loading_bar;
    ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
    if (loadingBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // root and loadingLayout are the same instance, passed once as rootView and once as the local
    // cast.
    return new LoadingBinding((LinearLayout) rootView, root, loadingBar);
  }
}

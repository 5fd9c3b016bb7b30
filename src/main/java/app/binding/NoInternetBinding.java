/*
 * Wraps a layout whose only referenced view is its LinearLayout root, exposed both as rootView and
 * as lyNoInternet, which are the same object. inflate builds the tree and passes its root to bind,
 * which does no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyNoInternet;

  public NoInternetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyNoInternet) {
    this.rootView = rootView;
    this.lyNoInternet = lyNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout2.noInternet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation, so a null argument fails with the message
    // "rootView" instead of producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the lyNoInternet view, so a root of any other class throws
    // ClassCastException here.
    LinearLayout lyNoInternet = (LinearLayout) rootView;

    return new NoInternetBinding((LinearLayout) rootView, lyNoInternet);
  }
}

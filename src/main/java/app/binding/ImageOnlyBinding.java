/*
 * Wraps the image_only layout, whose whole tree is a single ImageView, so the binding's only field
 * is that root; inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.Resources2;

public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  public ImageOnlyBinding(@NonNull ImageView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout2.image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOnlyBinding bind(@NonNull View rootView) {
    // An explicit check gives a named NullPointerException, because no child lookup exists that
    // could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    return new ImageOnlyBinding((ImageView) rootView);
  }
}

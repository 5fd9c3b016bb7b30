/*
 * Binds a small layout made of a FrameLayout root and one preview TextView. Both inflate overloads
 * inflate the layout and delegate to bind, which requires the single child and throws with its
 * resource name if absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView preview;

  /**
   * There is only one child, so no parameter-order ambiguity arises.
   */
  public PreviewBinding2(@NonNull FrameLayout rootView, @NonNull TextView preview) {
    this.root = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced off during inflation and done only by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(Resources2.Layout2.preview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBinding2 bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // With one lookup, a break here always reports tv_preview.
    missingId: {
      id = Resources2.StringRes.tv_preview;
      TextView preview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type throws ClassCastException.
      return new PreviewBinding2((FrameLayout) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

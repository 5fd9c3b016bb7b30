/*
 * Binds the preview_text layout, a FrameLayout wrapping a single TextView. inflate hands the new
 * view to bind, which finds preview_text under the root and throws with its resource name if it is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class PreviewTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView previewText;

  public PreviewTextBinding(@NonNull FrameLayout rootView, @NonNull TextView previewText) {
    this.root = rootView;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTextBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // A labelled block with one lookup: the break and the throw after it are reached only when
    // preview_text is absent.
    missingId: {
      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here instead of
      // the missing-view error.
      return new PreviewTextBinding((FrameLayout) rootView, previewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

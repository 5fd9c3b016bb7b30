/*
 * Binds the preview layout's two image views under a ConstraintLayout root. bind finds img_frame,
 * then img_thumb, and throws, naming the first missing id, if either is absent. inflate loads the
 * layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class PreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameImage;

  /**
   * Uses the same img_thumb id as ThumbnailBinding. Each binding searches only below its own root,
   * so the two never share a view.
   */
  @NonNull
  public final ImageView imgThumbnail;

  public PreviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView frameImage, @NonNull final ImageView imgThumbnail) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    // If both images are missing, id holds img_frame at the break, so the message names img_frame.
    missingId: {
      id = Resources2.Id.img_frame;
      final ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = Resources2.Id.img_thumb;
      final ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      return new PreviewBinding((ConstraintLayout) rootView, frameImage, imgThumbnail);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Called with no parent, the root's layout_ attributes are not turned into LayoutParams. With
    // a parent, they are, and attachToParent decides whether addView follows.
    final View root = inflater.inflate(Resources2.Layout2.preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

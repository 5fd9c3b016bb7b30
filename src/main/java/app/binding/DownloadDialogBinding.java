/*
 * Inflates or wraps the download_dialog layout and holds typed references to its ConstraintLayout
 * root and six required children: a close image, a download row, a more image, a preview image and
 * two text views. Callers either use inflate, which builds the view tree and then delegates to
 * bind, or call bind on a tree they already have. bind finds every child before it constructs the
 * object, so any binding it returns has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadProgress;

  /**
   * Stores the views as given and checks none of them; bind is the path that confirms each one is
   * present.
   */
  public DownloadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnDownload, @NonNull ImageView btnMore, @NonNull ImageView imgPreview,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadProgress) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnMore = btnMore;
    this.imgPreview = imgPreview;
    this.tvDownload = tvDownload;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater can supply no parent-derived layout params, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params.
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(Resources2.Layout2.download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Children are looked up in a fixed order, and the first absent one stops the search. If both
    // btnDownload and tvDownload are absent, only btnDownload's id reaches the message.
    missingId: {
      id = Resources2.StringRes.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnDownload;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvDownloadProgress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DownloadDialogBinding((ConstraintLayout) rootView, btnClose, btnDownload, btnMore,
          imgPreview, tvDownload, tvDownloadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

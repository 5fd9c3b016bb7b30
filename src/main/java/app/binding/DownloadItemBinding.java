/*
 * Exposes the views of one download-list item: a thumbnail card and its image, a download label
 * and a name label, under a ConstraintLayout root. Instances come from bind, either directly or
 * through an inflate overload. bind checks each child in turn and throws with the resource name of
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView thumbCard;

  @NonNull
  public final ImageView thumbImage;

  /**
   * The parameter order mirrors the lookup order in bind. The two TextView parameters are
   * adjacent, so swapping downloadText and nameText compiles but binds the wrong labels.
   */
  public DownloadItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView thumbCard,
      @NonNull ImageView thumbImage, @NonNull TextView downloadText, @NonNull TextView nameText) {
    this.root = rootView;
    this.thumbCard = thumbCard;
    this.thumbImage = thumbImage;
    this.downloadText = downloadText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is done only by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // Lookup order is card_thumb, img_thumb, tv_download, tv_name. Because id holds the ID
    // currently being tried, a failure names exactly that view. For example, an absent tv_download
    // is reported even though tv_name was never checked.
    missingId: {
      id = Resources2.StringRes.card_thumb;
      // The thumbnail card and the image are resolved separately, each from the root, so they do
      // not depend on how they are nested.
      CardView thumbCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (thumbCard == null) {
        break missingId;
      }

      id = Resources2.StringRes.img_thumb;
      ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_download;
      TextView downloadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a type mismatch at the top
      // surfaces last.
      return new DownloadItemBinding((ConstraintLayout) rootView, thumbCard, thumbImage,
          downloadText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog layout, exposing its close button, OK card and text, background container, two
 * images and content text. The inflate overloads create the view tree and pass it to bind. bind
 * resolves seven children in a fixed order and throws on the first one missing. The root is kept
 * separately from the background container, which is a distinct child found by ID.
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

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView coinBagImage;

  @NonNull
  public final CardView okButton;

  @NonNull
  public final TextView okText;

  /**
   * The parameters follow the lookup order in bind. Several share a type (three ImageView, two
   * TextView), so a swapped argument still compiles and silently binds the wrong view.
   */
  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull CardView okButton, @NonNull ConstraintLayout background, @NonNull ImageView adImage,
      @NonNull ImageView coinBagImage, @NonNull TextView content, @NonNull TextView okText) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.background = background;
    this.adImage = adImage;
    this.coinBagImage = coinBagImage;
    this.content = content;
    this.okText = okText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so a null parent is allowed only when attachToParent is
    // false. Otherwise addView below throws.
    View root = inflater.inflate(Resources2.Layout2.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // The lookups run btn_close, btn_ok_card, ct_background, img_ad, img_coin_bag, tv_content,
    // tv_ok. Since id is overwritten before each, a break leaves it on the first failure. For
    // example, if only img_coin_bag is absent, four lookups succeed and the message names
    // img_coin_bag.
    missingId: {
      id = Resources2.StringRes.btn_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Resources2.StringRes.btn_ok_card;
      // The OK control is a CardView, distinct from the okText TextView resolved last.
      CardView okButton = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = Resources2.StringRes.ct_background;
      // This is a child found by ID, not the root. A view of another type at this ID throws
      // ClassCastException.
      ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.StringRes.img_ad;
      ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = Resources2.StringRes.img_coin_bag;
      ImageView coinBagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinBagImage == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_ok;
      TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Only the root cast remains unchecked. A top view that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups have succeeded.
      return new DialogBinding((ConstraintLayout) rootView, closeButton, okButton, background,
          adImage, coinBagImage, content, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tutorial layout: a ConstraintLayout root with a banner view, a Toolbar, four
 * ImageViews and eight TextViews, forming four title and step text pairs. The inflate overloads
 * build the tree and pass its root to bind. bind looks up all fourteen children by id in a fixed
 * order and either builds the binding or throws with the resource name of the first missing id.
 * Field names do not all match the ids: the tvTitle fields come from the tv1 to tv4 ids, and the
 * image fields come from the img1 to img4 ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;
import com.lanbenix.adsmodule.MyBannerView;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ads banner view, found by id like the other children and checked first in bind.
   */
  @NonNull
  public final MyBannerView banner;

  /**
   * image1 to image4 are filled from the img1 to img4 ids respectively.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  /**
   * tvTitle1 to tvTitle4 are filled from the tv1 to tv4 ids, not from ids named after the fields.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * The parameter order differs from the field declaration order: the four tv parameters for the
   * titles come before the four step parameters. Callers must follow this parameter order; all
   * eight are TextViews, so a mix-up still compiles.
   */
  public TutorialBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerView banner,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull Toolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4) {
    this.rootView = rootView;
    this.banner = banner;
    this.image1 = img1;
    this.image2 = img2;
    this.image3 = img3;
    this.image4 = img4;
    this.toolbar = toolbar;
    // The tv1 to tv4 parameters go to the tvTitle fields, and the tvStep parameters go to the
    // tvStep fields below.
    this.tvTitle1 = tv1;
    this.tvTitle2 = tv2;
    this.tvTitle3 = tv3;
    this.tvTitle4 = tv4;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params; the addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The fourteen lookups run in the order banner, img1 to img4, toolbar, tv1 to tv4, tvStep1
      // to tvStep4. If the toolbar is missing, the break carries the toolbar id, and the eight
      // text lookups are skipped.
      id = Resources2.StringRes.banner;
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = Resources2.StringRes.img1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = Resources2.StringRes.img2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = Resources2.StringRes.img3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = Resources2.StringRes.img4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = Resources2.StringRes.toolbar;
      // Typed as the AndroidX Toolbar, so the view under this id must be that class or a subclass;
      // otherwise the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tv ids fill the title variables, keeping the argument order the constructor expects.
      id = Resources2.StringRes.tv1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Step texts are checked only after all four title texts, so a layout missing both tv2 and
      // tvStep1 reports tv2.
      id = Resources2.StringRes.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      // The argument order mirrors the constructor: titles before steps. The ConstraintLayout cast
      // is the last step that can fail.
      return new TutorialBinding((ConstraintLayout) rootView, banner, image1, image2, image3,
          image4, toolbar, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvStep1, tvStep2, tvStep3,
          tvStep4);
    }
    // Only a break reaches this point, so id is the id of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fourteen required views of the purchase layout. inflate creates
 * the tree, and bind looks each view up by id in field order. bind returns a binding only when all
 * views are present and throws for the first one missing. The countdown is bound as the app's
 * CountdownTimerView, so the layout must use that class for timerView. The root must be a
 * ConstraintLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.premium.CountdownTimerView;

/**
 * Binding for purchase, the discount offer dialog: images above and below the content, a
 * countdown, the features, old and new price and the purchase button.
 */
public final class PurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final CountdownTimerView timerView;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature2;

  @NonNull
  public final TextView tvFeature4;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTermsPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private PurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView btnPurchase,
      @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop,
      @NonNull CountdownTimerView timerView,
      @NonNull TextView tvFeature1,
      @NonNull TextView tvFeature2,
      @NonNull TextView tvFeature4,
      @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTermsPrivacy,
      @NonNull TextView tvTitle) {
    // Keeps the found views as they are; the fields are final, so one binding always refers to the
    // views of one inflation.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.clContent = clContent;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.timerView = timerView;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature4 = tvFeature4;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTermsPrivacy = tvTermsPrivacy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; hand it to setContentView or to a container.
    return rootView;
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. The root is added to parent afterwards when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // Any lookup returning null breaks out of this labeled block, skipping the return and leaving
    // id at the missing view.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.timerView;
      // The generic lookup is cast to CountdownTimerView on assignment. A view with this id of
      // another class therefore throws ClassCastException instead of reaching the missing-view
      // message.
      CountdownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tvFeature1;
      // Lookups walk all descendants of the root but never the root itself.
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvFeature2;
      TextView tvFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2 == null) {
        break missingId;
      }

      id = R.id.tvFeature4;
      TextView tvFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature4 == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTermsPrivacy;
      TextView tvTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast fails with ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new PurchaseBinding((ConstraintLayout) rootView, btnClose, btnPurchase, clContent, ivBottom, ivTop, timerView, tvFeature1, tvFeature2, tvFeature4, tvNewPrice, tvOldPrice, tvSubtitle, tvTermsPrivacy, tvTitle);
    }
    // Reached only through a break. getResourceName yields the package:type/entry name of the
    // failed id, so when timerView is absent, for example, the NullPointerException names
    // timerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

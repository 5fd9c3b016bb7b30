/*
 * Holds typed references to the thirteen required views of the activity_weekly_purchase layout.
 * inflate creates the tree, and bind checks the views by id in field order. bind returns a binding
 * only if every view is present and throws for the first one that is not. The loading area is held
 * as its own LoadingBinding, built from the included view. The root is cast to ConstraintLayout,
 * so the layout's top element must be of that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.binding.LoadingBinding;

/**
 * Binding for activity_weekly_purchase. llLoading is the included loading layout.
 */
public final class ActivityWeeklyPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * This is not a view but the binding of the included layout, so its children are reached through
   * it.
   */
  @NonNull
  public final LoadingBinding llLoading;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView titleBadge;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityWeeklyPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView btnPurchase,
      @NonNull ImageView imgBackground,
      @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutTitle,
      @NonNull LoadingBinding llLoading,
      @NonNull RecyclerView rvFeatures,
      @NonNull TextView titleBadge,
      @NonNull TextView tvInfo,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceNote,
      @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.imgBackground = imgBackground;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.llLoading = llLoading;
    this.rvFeatures = rvFeatures;
    this.titleBadge = titleBadge;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvPriceNote = tvPriceNote;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; instead the root is added to parent below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weekly_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyPurchaseBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // Each lookup that returns null jumps past the return to the throw below, with id naming the
    // view that was missing.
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

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llLoading;
      // Looked up as a plain View because it is the root of an included layout. Only after it is
      // found is it handed to LoadingBinding.bind to bind its own children.
      View llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }
      LoadingBinding llLoading = LoadingBinding.bind(llLoadingView);

      id = R.id.rvFeatures;
      // Lookups search the root's descendants at any depth, though not the root itself, so views
      // nested inside containers are found as well.
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.titleBadge;
      TextView titleBadge = ViewBindings.findChildViewById(rootView, id);
      if (titleBadge == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast throws ClassCastException if the inflated root is
      // not a ConstraintLayout.
      return new ActivityWeeklyPurchaseBinding((ConstraintLayout) rootView, btnClose, btnPurchase, imgBackground, layoutContent, layoutTitle, llLoading, rvFeatures, titleBadge, tvInfo, tvPrice, tvPriceNote, tvTerms, tvTitle);
    }
    // Reached only through a break; the name in the message comes from the id of the first failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

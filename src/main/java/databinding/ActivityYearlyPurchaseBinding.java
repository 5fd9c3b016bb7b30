/*
 * Holds typed references to the twenty required views of the activity_yearly_purchase layout.
 * inflate creates the view tree, and bind finds each view by id in field order. bind returns a
 * binding only when all views are present and otherwise throws for the first one missing. The plan
 * radio buttons, their group, the trial switch and the paired weekly and yearly texts are each
 * bound as separate fields. The root must be a ConstraintLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.binding.LoadingBinding;

/**
 * Binding for activity_yearly_purchase. rbWeekly and rbYearly sit in the rgPlans group; llLoading is
 * the included loading layout.
 */
public final class ActivityYearlyPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ConstraintLayout clBannerPurchase;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBannerRoot;

  /**
   * This is the binding of the included loading layout rather than a view; use its own fields to
   * reach the children.
   */
  @NonNull
  public final LoadingBinding llLoading;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RadioButton rbYearly;

  @NonNull
  public final RadioGroup rgPlans;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final SwitchCompat swEnableFreeTrial;

  @NonNull
  public final TextView tvGuideWeekly;

  @NonNull
  public final TextView tvGuideYearly;

  @NonNull
  public final TextView tvMessageTrial;

  @NonNull
  public final TextView tvSub2Weekly;

  @NonNull
  public final TextView tvSub2Yearly;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind constructs it, after every argument has been found.
   */
  private ActivityYearlyPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView btnPurchase,
      @NonNull ConstraintLayout clBannerPurchase,
      @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivBanner,
      @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBannerRoot,
      @NonNull LoadingBinding llLoading,
      @NonNull RadioButton rbWeekly,
      @NonNull RadioButton rbYearly,
      @NonNull RadioGroup rgPlans,
      @NonNull RecyclerView rvPlans,
      @NonNull SwitchCompat swEnableFreeTrial,
      @NonNull TextView tvGuideWeekly,
      @NonNull TextView tvGuideYearly,
      @NonNull TextView tvMessageTrial,
      @NonNull TextView tvSub2Weekly,
      @NonNull TextView tvSub2Yearly,
      @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    // Stores the found views unchanged; the public fields are final, so a binding always points at
    // the views of one inflation.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPurchase = btnPurchase;
    this.clBannerPurchase = clBannerPurchase;
    this.clContent = clContent;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.llBannerRoot = llBannerRoot;
    this.llLoading = llLoading;
    this.rbWeekly = rbWeekly;
    this.rbYearly = rbYearly;
    this.rgPlans = rgPlans;
    this.rvPlans = rvPlans;
    this.swEnableFreeTrial = swEnableFreeTrial;
    this.tvGuideWeekly = tvGuideWeekly;
    this.tvGuideYearly = tvGuideYearly;
    this.tvMessageTrial = tvMessageTrial;
    this.tvSub2Weekly = tvSub2Weekly;
    this.tvSub2Yearly = tvSub2Yearly;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is the view to hand to setContentView or to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityYearlyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearlyPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added to parent right
    // after, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_yearly_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; only the root's descendants are matched against the ids,
   * never the root itself.
   */
  @NonNull
  public static ActivityYearlyPurchaseBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block to the throw, so
    // later views are not searched at all.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.clBannerPurchase;
      ConstraintLayout clBannerPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clBannerPurchase == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llBannerRoot;
      LinearLayout llBannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBannerRoot == null) {
        break missingId;
      }

      id = R.id.llLoading;
      // Found as a plain View, being the root of an included layout, and only then wrapped by
      // LoadingBinding.bind.
      View llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }
      LoadingBinding llLoading = LoadingBinding.bind(llLoadingView);

      id = R.id.rbWeekly;
      // findChildViewById searches every descendant of the root, so radio buttons nested inside
      // the group are still found directly here.
      RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekly == null) {
        break missingId;
      }

      id = R.id.rbYearly;
      RadioButton rbYearly = ViewBindings.findChildViewById(rootView, id);
      if (rbYearly == null) {
        break missingId;
      }

      id = R.id.rgPlans;
      RadioGroup rgPlans = ViewBindings.findChildViewById(rootView, id);
      if (rgPlans == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.swEnableFreeTrial;
      // The generic lookup is cast to the declared type on assignment. A view with this id that is
      // not a SwitchCompat therefore throws ClassCastException rather than being reported as
      // missing.
      SwitchCompat swEnableFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (swEnableFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvGuideWeekly;
      TextView tvGuideWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideWeekly == null) {
        break missingId;
      }

      id = R.id.tvGuideYearly;
      TextView tvGuideYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideYearly == null) {
        break missingId;
      }

      id = R.id.tvMessageTrial;
      TextView tvMessageTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTrial == null) {
        break missingId;
      }

      id = R.id.tvSub2Weekly;
      TextView tvSub2Weekly = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2Weekly == null) {
        break missingId;
      }

      id = R.id.tvSub2Yearly;
      TextView tvSub2Yearly = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2Yearly == null) {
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

      // Every lookup succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new ActivityYearlyPurchaseBinding((ConstraintLayout) rootView, btnBack, btnPurchase, clBannerPurchase, clContent, ivBanner, ivIcon, llBannerRoot, llLoading, rbWeekly, rbYearly, rgPlans, rvPlans, swEnableFreeTrial, tvGuideWeekly, tvGuideYearly, tvMessageTrial, tvSub2Weekly, tvSub2Yearly, tvTerms, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // its package:type/entry name, so a missing swEnableFreeTrial shows under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

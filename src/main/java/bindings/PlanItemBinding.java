/*
 * Wraps the inflated plan_item row and exposes its title, the two plan texts and the two
 * check-mark images as typed fields. inflate creates the row, adds it to a parent if asked, and
 * passes it to bind. bind looks up each child by id and stops at the first one it can't find,
 * naming it in the error. Instances are built only through bind, so a binding never holds a null
 * view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for plan_item, one row of the free/premium comparison: a feature title, then a text or a
 * check mark for each plan.
 */
public final class PlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final ImageView ivFreeCheck;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final ImageView ivPremiumCheck;

  private PlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView tvFree,
      @NonNull ImageView ivFreeCheck,
      @NonNull TextView tvPremium,
      @NonNull ImageView ivPremiumCheck) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvFree = tvFree;
    this.ivFreeCheck = ivFreeCheck;
    this.tvPremium = tvPremium;
    this.ivPremiumCheck = ivPremiumCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters; the view is
    // added by hand below, so attachToParent true with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // Each id is assigned before its lookup, so breaking out of this block leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.ivFreeCheck;
      ImageView ivFreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCheck == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.ivPremiumCheck;
      ImageView ivPremiumCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumCheck == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new PlanItemBinding((LinearLayout) rootView, titleText, tvFree, ivFreeCheck, tvPremium, ivPremiumCheck);
    }
    // For example, if tvFree is absent, the checks stop there and the message ends with the full
    // resource name of id/tvFree, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

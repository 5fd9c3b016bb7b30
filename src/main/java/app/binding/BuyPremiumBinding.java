/*
 * Holds typed references to the views of the buy_premium layout: a FrameLayout root, two
 * LinearLayout buttons and two TextViews. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id in a fixed order, then either
 * builds the binding or throws with the resource name of the first id it could not find. The
 * constructor sets every field once, so a binding keeps pointing at the tree it was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class BuyPremiumBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind fills it by casting the passed view
   * to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout btnGetPremium;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  public BuyPremiumBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnBuy,
      @NonNull LinearLayout btnGetPremium, @NonNull TextView tvCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnGetPremium = btnGetPremium;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // is done by the addView below instead. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(Resources2.Layout2.buy_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If btnBuy is found but btnGetPremium is
      // not, id still holds the btnGetPremium id at the break, so the message names that view, and
      // tvCoin and tvTitle are never searched.
      id = Resources2.StringRes.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnGetPremium;
      LinearLayout btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found, so the cast is the only step left that can fail; it throws
      // ClassCastException if the passed view is not a FrameLayout.
      return new BuyPremiumBinding((FrameLayout) rootView, btnBuy, btnGetPremium, tvCoin, tvTitle);
    }
    // Code after the labelled block runs only through a break, so id here is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

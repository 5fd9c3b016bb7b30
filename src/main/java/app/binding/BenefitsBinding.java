/*
 * Binds the benefits layout, a ConstraintLayout whose children are a header barrier and a set of
 * benefit, free and premium text views. The root layout also serves as benefitsContainer: bind
 * assigns it by cast instead of a lookup, so rootView and benefitsContainer are the same object.
 * Inflation goes through bind, as in the other bindings. bind checks ids in a fixed order and
 * throws with the name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class BenefitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * The same object as rootView. No separate child view fills this role.
   */
  @NonNull
  public final ConstraintLayout benefitsContainer;

  @NonNull
  public final TextView benefit1Text;

  @NonNull
  public final TextView benefit2Text;

  @NonNull
  public final TextView benefit3Text;

  @NonNull
  public final TextView benefit4Text;

  @NonNull
  public final TextView benefit6Text;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView premiumText;

  /**
   * Takes rootView and benefitsContainer as separate arguments, although bind passes the same root
   * view for both.
   */
  public BenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier headerBarrier,
      @NonNull ConstraintLayout benefitsContainer, @NonNull TextView benefit1Text,
      @NonNull TextView benefit2Text, @NonNull TextView benefit3Text,
      @NonNull TextView benefit4Text, @NonNull TextView benefit6Text, @NonNull TextView freeText,
      @NonNull TextView premiumText) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.benefitsContainer = benefitsContainer;
    this.benefit1Text = benefit1Text;
    this.benefit2Text = benefit2Text;
    this.benefit3Text = benefit3Text;
    this.benefit4Text = benefit4Text;
    this.benefit6Text = benefit6Text;
    this.freeText = freeText;
    this.premiumText = premiumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attachment happens by hand, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast twice: once for the container and once
   * for the root argument.
   */
  @NonNull
  public static BenefitsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.barrier_header;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      // findChildViewById looks only beneath rootView, so the root cannot be found by its own id,
      // and the cast takes the place of a lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException, once the barrier has been found and before the text views are
      // checked.
      ConstraintLayout benefitsContainer = (ConstraintLayout) rootView;

      // The text lookups run in this order. If both tv_benefit2 and tv_free are absent, the
      // message names tv_benefit2.
      id = R.id.tv_benefit1;
      TextView benefit1Text = ViewBindings.findChildViewById(rootView, id);
      if (benefit1Text == null) {
        break missingId;
      }

      id = R.id.tv_benefit2;
      TextView benefit2Text = ViewBindings.findChildViewById(rootView, id);
      if (benefit2Text == null) {
        break missingId;
      }

      id = R.id.tv_benefit3;
      TextView benefit3Text = ViewBindings.findChildViewById(rootView, id);
      if (benefit3Text == null) {
        break missingId;
      }

      id = R.id.tv_benefit4;
      TextView benefit4Text = ViewBindings.findChildViewById(rootView, id);
      if (benefit4Text == null) {
        break missingId;
      }

      id = R.id.tv_benefit6;
      TextView benefit6Text = ViewBindings.findChildViewById(rootView, id);
      if (benefit6Text == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      return new BenefitsBinding((ConstraintLayout) rootView, headerBarrier, benefitsContainer,
          benefit1Text, benefit2Text, benefit3Text, benefit4Text, benefit6Text, freeText,
          premiumText);
    }
    // Builds the message from the last id assigned before the break, and getResourceName throws
    // Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

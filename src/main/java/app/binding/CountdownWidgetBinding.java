/*
 * Gives typed access to the countdown-widget layout: background image, progress image, remaining
 * text and the root reused as container. Both inflate overloads delegate to bind after inflating.
 * bind is also the entry point for a tree inflated elsewhere, and it throws a NullPointerException
 * naming the first required child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountdownWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView background;

  /**
   * This references the same RelativeLayout as root, because bind supplies rootView for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView remaining;

  /**
   * The constructor takes container last even though its field is declared earlier. Callers
   * building the object by hand must match this parameter order, not the field order.
   */
  public CountdownWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull ImageView progress, @NonNull TextView remaining,
      @NonNull RelativeLayout container) {
    this.root = rootView;
    this.background = background;
    this.container = container;
    this.progress = progress;
    this.remaining = remaining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountdownWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps the attach step under
    // this method's control. It requires a non-null parent when attachToParent is set.
    View root = inflater.inflate(Resources2.Layout2.countdown_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownWidgetBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // Three children are resolved in order. On the first null the block is left with id still
    // holding that child's ID, which the code below turns into a readable resource name.
    missingId: {
      id = Resources2.StringRes.img_background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Resources2.StringRes.img_progress;
      ImageView progress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_remaining;
      TextView remaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      // No lookup is needed here, because the container is the root itself.
      RelativeLayout container = (RelativeLayout) rootView;

      return new CountdownWidgetBinding((RelativeLayout) rootView, background, progress, remaining,
          container);
    }
    // getResourceName resolves the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

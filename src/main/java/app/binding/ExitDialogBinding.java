/*
 * Binds the exit-confirmation layout: cancel and OK buttons, a title text and a ConstraintLayout
 * child, all under a LinearLayout root. The inflate overloads inflate and then delegate to bind,
 * which looks the four children up in a fixed order. A missing child produces a
 * NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The cancel and OK controls are plain TextViews, not Button types. Any click handling has to be
   * attached to these TextViews.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout exitView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  /**
   * Three TextView parameters come in a row (cancel, OK, title), so a reordered call compiles and
   * binds the wrong text. Callers must follow this order.
   */
  public ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout exitView) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleText = titleText;
    this.exitView = exitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. The explicit addView below is the only attach path
    // and requires a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its ID.
    int id;
    // Each step overwrites id before its lookup. When a lookup returns null the block exits, and
    // id identifies that view. For example, if btn_cancel and btn_ok exist but tv_title does not,
    // the message names tv_title.
    missingId: {
      id = Resources2.StringRes.btn_cancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = Resources2.StringRes.btn_ok;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = Resources2.StringRes.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Resources2.StringRes.view_exit;
      // view_exit is a child resolved by ID, separate from the LinearLayout root returned by
      // getRoot.
      ConstraintLayout exitView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      return new ExitDialogBinding((LinearLayout) rootView, cancelButton, okButton, titleText,
          exitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout with a FrameLayout root around six required children: two TextViews named
 * as cancel and OK buttons, an EditText, a LinearLayout and two more TextViews. The inflate
 * overloads build the tree and hand its root to bind. bind resolves each child by id in
 * declaration order and builds the binding only when all six are found. The first missing child
 * produces a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * The only editable view in this binding; it is typed as EditText so callers can read and set
   * its text without a cast.
   */
  @NonNull
  public final EditText edtText;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvTextLimit;

  @NonNull
  public final TextView tvTitle;

  public TextInputDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText edtText, @NonNull LinearLayout llBottom,
      @NonNull TextView tvTextLimit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtText = edtText;
    this.llBottom = llBottom;
    this.tvTextLimit = tvTextLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, so the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout parameters only. Attaching is deferred to addView,
    // so the inflater returns the dialog's own root.
    View root = inflater.inflate(Resources2.Layout2.textInputDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because id is set before each search, a missing btnOk with btnCancel present makes the
      // message name btnOk, and edtText and the views after it are not examined.
      id = Resources2.Id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = Resources2.Id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = Resources2.Id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = Resources2.Id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = Resources2.Id.tvTextLimit;
      TextView tvTextLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLimit == null) {
        break missingId;
      }

      id = Resources2.Id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TextInputDialogBinding((FrameLayout) rootView, btnCancel, btnOk, edtText,
          llBottom, tvTextLimit, tvTitle);
    }
    // getResourceName expands the stored id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

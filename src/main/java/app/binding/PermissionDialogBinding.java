/*
 * Binds the permission_dialog layout, a FrameLayout with allow and cancel buttons, a message and a
 * title, all as TextViews. bind looks up the four children in the order allow, cancel, message,
 * title, and breaking out of the labelled block on the first null leaves id pointing at that view
 * for the error. inflate delegates to bind, so inflation and binding fail the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class PermissionDialogBinding
  implements ViewBinding {
  @NonNull
  
  public final FrameLayout root;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public PermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView allowButton,
      @NonNull TextView cancelButton, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.root = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, addView attaches the finished
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.allow_button;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // message_text is the same ID name used by dialog_accept; each lookup is scoped to this
      // rootView, so the shared name does not mix the two layouts.
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with all four TextViews found; a root that is not a FrameLayout fails this
      // cast.
      return new PermissionDialogBinding((FrameLayout) rootView, allowButton, cancelButton, messageText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_accept layout, a FrameLayout with an accept button and a message text, both
 * plain TextViews. inflate produces the view and delegates to bind, which finds the two children
 * by ID and throws if either is absent, reporting the first missing one.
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

public final class DialogAcceptBinding
  implements ViewBinding {
  @NonNull
  
  public final FrameLayout root;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView messageText;

  public DialogAcceptBinding(@NonNull FrameLayout rootView, @NonNull TextView acceptButton,
      @NonNull TextView messageText) {
    this.root = rootView;
    this.acceptButton = acceptButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent, so the inflated root gets no layout params
    // from a parent and stays detached.
    View root = inflater.inflate(R.layout.dialog_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.accept_button;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast after both children
      // were found.
      return new DialogAcceptBinding((FrameLayout) rootView, acceptButton, messageText);
    }
    // Example: a layout lacking message_text passes the accept_button check, so id holds
    // R.id.message_text and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

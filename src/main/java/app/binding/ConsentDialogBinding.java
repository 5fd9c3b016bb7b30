/*
 * Binds the consent_dialog layout, a CardView root holding accept and decline text views, a
 * privacy-policy row and a title row. Either inflate overload ends in bind, which looks up the
 * four children in order and builds the object only if all of them are present. A missing child
 * makes bind throw with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class ConsentDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView declineButton;

  /**
   * Typed as LinearLayout. Because the lookup result is cast unchecked at assignment, the layout
   * must declare this id on a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout privacyPolicyButton;

  @NonNull
  public final LinearLayout titleLayout;

  public ConsentDialogBinding(@NonNull CardView rootView, @NonNull TextView acceptButton,
      @NonNull TextView declineButton, @NonNull LinearLayout privacyPolicyButton,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attachment is done by hand, so the returned
    // binding always wraps the layout root.
    View root = inflater.inflate(R.layout.consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TextView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayout privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to CardView last, so a root of the wrong type is detected only after all
      // four lookups succeed.
      return new ConsentDialogBinding((CardView) rootView, acceptButton, declineButton,
          privacyPolicyButton, titleLayout);
    }
    // Converts the last assigned id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

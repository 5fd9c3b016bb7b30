/*
 * Binds a language-picker dialog layout rooted in a FrameLayout: a title, a RecyclerView list, OK
 * and cancel TextViews, a button bar and an exit area. inflate loads
 * Resources2.Layout2.languageDialog, and bind resolves the six children in a fixed order before
 * building the binding. Callers then read the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.Resources2;

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass placed at this id passes the cast in bind.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up last, so its absence is reported only when the five earlier children are all
   * present.
   */
  @NonNull
  public final RelativeLayout exitView;

  public LanguageDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
                               @NonNull TextView btnOk, @NonNull LinearLayout lyBtn, @NonNull RecyclerView rcLanguage, @NonNull TextView tvTitle,
                               @NonNull RelativeLayout viewExit) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.buttonBar = lyBtn;
    this.languageList = rcLanguage;
    this.titleText = tvTitle;
    this.exitView = viewExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout root itself, which is what bind
    // casts.
    View root = inflater.inflate(Resources2.Layout2.languageDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // For example, a layout missing both okButton and languageList breaks out after the okButton
    // lookup, so the message names okButton's id and languageList is never searched.
    missingId: {
      id = Resources2.StringRes.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = Resources2.StringRes.okButton;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = Resources2.StringRes.buttonBar;
      LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = Resources2.StringRes.languageList;
      RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = Resources2.StringRes.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Resources2.StringRes.exitView;
      RelativeLayout exitView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups, so a wrong root type shows up
      // as ClassCastException only for otherwise complete layouts.
      return new LanguageDialogBinding((FrameLayout) rootView, cancelButton, okButton, buttonBar,
              languageList, titleText, exitView);
    }
    // The id left by the break becomes a resource name here for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

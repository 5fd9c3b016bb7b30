/*
 * Holds typed references to the required views of the activity_language layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks each view up by id in field
 * order and returns a binding only when all six are found; otherwise it throws. The root is cast
 * to FrameLayout, so the layout's top element has to be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.lanbenix.adsmodule.MyNativeView;

/**
 * Binding for activity_language, the language list screen. FrameBinding inflates the same layout
 * and only needs its FrameLayout root.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final MyNativeView nativeView;

  @NonNull
  public final LinearLayout layoutInitialize;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rvLanguage,
      @NonNull TextView btnOK,
      @NonNull MyNativeView nativeView,
      @NonNull LinearLayout layoutInitialize) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.rvLanguage = rvLanguage;
    this.btnOK = btnOK;
    this.nativeView = nativeView;
    this.layoutInitialize = layoutInitialize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards, so bind sees the same
    // root either way. parent must not be null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.nativeView;
      MyNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.layoutInitialize;
      LinearLayout layoutInitialize = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitialize == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((FrameLayout) rootView, toolbar, tvTitle, rvLanguage, btnOK, nativeView, layoutInitialize);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing btnOK is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

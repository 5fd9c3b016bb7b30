/*
 * Gives typed access to the splash layout's logo image, app-name text, progress bar and ad-message
 * text. inflate always builds the view without attaching it, adds it to parent only when asked,
 * then hands it to bind. bind resolves the four children by id in order and throws
 * NullPointerException naming the first one it can't find.
 */
package com.lanbenix.languagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.languagepicker.R;

/**
 * Binding for splash, the splash screen: logo, app name, a horizontal progress bar and the
 * message shown while an ad loads.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lpImgLogo;

  @NonNull
  public final TextView lpTvAppName;

  @NonNull
  public final ProgressBar lpProgressBar;

  @NonNull
  public final TextView lpTvAdMessage;

  /**
   * Private: callers get instances through bind or inflate, which make sure every field is
   * non-null.
   */
  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lpImgLogo,
      @NonNull TextView lpTvAppName,
      @NonNull ProgressBar lpProgressBar,
      @NonNull TextView lpTvAdMessage) {
    this.rootView = rootView;
    this.lpImgLogo = lpImgLogo;
    this.lpTvAppName = lpTvAppName;
    this.lpProgressBar = lpProgressBar;
    this.lpTvAdMessage = lpTvAdMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise addView below fails.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    // The labeled block is left with break at the first null view; id then holds that view's id
    // for the error message.
    missingId: {
      id = R.id.lpImgLogo;
      ImageView lpImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (lpImgLogo == null) {
        break missingId;
      }

      id = R.id.lpTvAppName;
      TextView lpTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (lpTvAppName == null) {
        break missingId;
      }

      id = R.id.lpProgressBar;
      ProgressBar lpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lpProgressBar == null) {
        break missingId;
      }

      id = R.id.lpTvAdMessage;
      TextView lpTvAdMessage = ViewBindings.findChildViewById(rootView, id);
      if (lpTvAdMessage == null) {
        break missingId;
      }

      // The cast assumes the splash layout's root is a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, lpImgLogo, lpTvAppName, lpProgressBar, lpTvAdMessage);
    }
    // getResourceName turns the int id into its full name, for instance one ending in
    // id/lpProgressBar when only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

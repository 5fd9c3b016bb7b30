/*
 * Binds the wallpaper_dialog layout, whose FrameLayout root holds a close ImageView, three
 * TextViews for all, home and lock, and a ConstraintLayout found under ctBackground. inflate
 * creates the layout and passes its root to bind. bind looks up the five ids in order and throws a
 * NullPointerException naming the first one absent. The root here is a FrameLayout, and bind casts
 * to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class WallpaperDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView allButton;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final TextView lockButton;

  /**
   * A ConstraintLayout found beneath the root; rootView itself is the FrameLayout.
   */
  @NonNull
  public final ConstraintLayout background;

  public WallpaperDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView allButton, @NonNull TextView homeButton, @NonNull TextView lockButton,
      @NonNull ConstraintLayout background) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.allButton = allButton;
    this.homeButton = homeButton;
    this.lockButton = lockButton;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the layout params written on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the dialog root for bind; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.wallpaper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnWallpaperAll;
      TextView allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.btnWallpaperHome;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.btnWallpaperLock;
      TextView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.ctBackground;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all five children
      // were found.
      return new WallpaperDialogBinding((FrameLayout) rootView, closeButton, allButton, homeButton,
          lockButton, background);
    }
    // If btnClose and ctBackground are both missing, btnClose is checked first, so it is the one
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

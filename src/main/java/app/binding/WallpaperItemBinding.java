/*
 * Binds the wallpaper_item layout, rooted in a ConstraintLayout, to a delete ImageView, a
 * wallpaper ImageView and a CardView. inflate builds the tree and passes it to bind. bind looks up
 * the three children by id in a fixed order and returns a binding only when all are present,
 * otherwise throwing with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imgWallpaper;

  /**
   * Filled from the id ly_wallpaper and typed as a CardView; a view of another class there fails
   * the cast at assignment.
   */
  @NonNull
  public final CardView lyWallpaper;

  public WallpaperItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView imgWallpaper, @NonNull CardView lyWallpaper) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgWallpaper = imgWallpaper;
    this.lyWallpaper = lyWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order is btn_delete, img_wallpaper, ly_wallpaper, so with only ly_wallpaper absent the
    // message names ly_wallpaper.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.ly_wallpaper;
      CardView lyWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (lyWallpaper == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new WallpaperItemBinding((ConstraintLayout) rootView, btnDelete, imgWallpaper,
          lyWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_preview_wallpaper layout to nine typed child views plus the ConstraintLayout
 * root. inflate builds the tree and passes the root to bind, which checks each id in a fixed
 * order. The binding is built only when every id is found; otherwise the first missing id is named
 * in a NullPointerException. All fields are final and are set once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id barrier6, so renaming this field does not change which view is found.
   */
  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final TextView btnSetWallpaper;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * The view with id llWatchAd must be a FrameLayout. A view of another class fails the typed
   * lookup in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout llWatchAd;

  @NonNull
  public final ConstraintLayout lyPreview;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvWatchAd;

  public WallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButton, @NonNull LinearLayout btnBuy,
      @NonNull TextView btnSetWallpaper, @NonNull ImageView imgWallpaper,
      @NonNull LinearLayout llLoading, @NonNull FrameLayout llWatchAd,
      @NonNull ConstraintLayout lyPreview, @NonNull TextView tvCoin, @NonNull TextView tvWatchAd) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.btnBuy = btnBuy;
    this.btnSetWallpaper = btnSetWallpaper;
    this.imgWallpaper = imgWallpaper;
    this.llLoading = llLoading;
    this.llWatchAd = llWatchAd;
    this.lyPreview = lyPreview;
    this.tvCoin = tvCoin;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is returned detached and with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, while passing the
    // parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_preview_wallpaper, parent, false);
    // Attaching requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both barrier6 and btn_buy were missing,
      // the message names barrier6, because the first break leaves id at that value.
      id = R.id.barrier6;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_setWallpaper;
      TextView btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llWatchAd;
      FrameLayout llWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAd == null) {
        break missingId;
      }

      id = R.id.ly_preview;
      ConstraintLayout lyPreview = ViewBindings.findChildViewById(rootView, id);
      if (lyPreview == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvWatchAd;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all ten constructor arguments are non-null.
      // The root cast still requires the argument to bind to be a ConstraintLayout.
      return new WallpaperPreviewBinding((ConstraintLayout) rootView, barrierButton, btnBuy,
          btnSetWallpaper, imgWallpaper, llLoading, llWatchAd, lyPreview, tvCoin, tvWatchAd);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

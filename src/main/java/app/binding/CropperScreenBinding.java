/*
 * Binds the cropper screen layout: a banner, a crop image view, an included loading block and a
 * toolbar. inflate produces the root and passes it to bind, which resolves those children by id in
 * that order. bind wraps the loading block in its own LoadingBinding and casts the root to
 * ConstraintLayout for the result. The first absent child aborts with a NullPointerException that
 * names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;
import com.lanbenix.adsmodule.MyBannerView;
import com.canhub.cropper.CropImageView;

public final class CropperScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyBannerView banner;

  @NonNull
  public final CropImageView cropImage;

  /**
   * A nested binding, not a view. bind builds it with LoadingBinding.bind from the view found
   * under the include's id.
   */
  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final Toolbar toolbar;

  public CropperScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerView banner,
      @NonNull CropImageView cropImage, @NonNull LoadingBinding loadingView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.cropImage = cropImage;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropperScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropperScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. The manual
    // addView below keeps bind working on this layout's root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(Resources2.Layout2.cropper_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropperScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.banner;
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = Resources2.Id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = Resources2.Id.ll_loading;
      // Found by the include's id. Anything thrown by LoadingBinding.bind propagates from there,
      // not from the message below.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding binding_loadingView = LoadingBinding.bind(loadingView);

      id = Resources2.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout then
      // fails here with ClassCastException.
      return new CropperScreenBinding((ConstraintLayout) rootView, banner, cropImage,
          binding_loadingView, toolbar);
    }
    // getResourceName turns the numeric id that failed into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.ralvetra.uicomponent.StickerFocus;

import app.res.Resources2;
import p5.b_2;
import p5.c_2;

/**
 * Binding for the sticker screen. All six child views must exist in the layout, including the
 * collapsible banner and the StickerFocus view.
 */
public final class StickerBinding implements b_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView collapsibleBanner;

  @NonNull
  public final LottieAnimationView imgEmpty;

  @NonNull
  public final StickerFocus imgFocus;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcSticker;

  @NonNull
  public final Toolbar toolbar;

  public StickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCollapsibleBannerView collapsibleBanner, @NonNull LottieAnimationView imgEmpty,
      @NonNull StickerFocus imgFocus, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcSticker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsibleBanner = collapsibleBanner;
    this.imgEmpty = imgEmpty;
    this.imgFocus = imgFocus;
    this.llEmpty = llEmpty;
    this.rcSticker = rcSticker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then adds the view only on request.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(Resources2.Layout2.sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup. The first absent view in this order is the one reported, even
    // if later ones are missing too.
    missingId: {
      id = Resources2.Id.collapsibleBanner;
      MyCollapsibleBannerView collapsibleBanner = c_2.a(rootView, id);
      if (collapsibleBanner == null) {
        break missingId;
      }

      id = Resources2.Id.imgEmpty;
      LottieAnimationView imgEmpty = c_2.a(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = Resources2.Id.imgFocus;
      StickerFocus imgFocus = c_2.a(rootView, id);
      if (imgFocus == null) {
        break missingId;
      }

      id = Resources2.Id.llEmpty;
      LinearLayout llEmpty = c_2.a(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = Resources2.Id.rcSticker;
      RecyclerView rcSticker = c_2.a(rootView, id);
      if (rcSticker == null) {
        break missingId;
      }

      id = Resources2.Id.toolbar;
      Toolbar toolbar = c_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StickerBinding((ConstraintLayout) rootView, collapsibleBanner, imgEmpty, imgFocus,
          llEmpty, rcSticker, toolbar);
    }
    // Reached only through a break, so id is the missing view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

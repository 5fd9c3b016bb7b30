/*
 * Binds the sticker screen layout: a ConstraintLayout root with six required children, namely a
 * collapsible banner, an animation view, a LinearLayout, a StickerFocus view, a RecyclerView and a
 * Toolbar. inflate creates the tree and forwards its root to bind. bind finds each child by id in
 * order and builds the instance only when all six are present; otherwise it throws, naming the
 * first one absent.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCollapsibleBannerView collapsibleBanner;

  @NonNull
  public final LottieAnimationView imgEmpty;

  /**
   * bind's generic lookup casts to StickerFocus, so a view with this id but of another type raises
   * ClassCastException.
   */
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
    // Leaves the root with no parent and no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from it
    // while the returned view stays the layout root that bind expects.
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
    missingId: {
      // id is updated before every search. If collapsibleBanner and imgEmpty exist but imgFocus
      // does not, the break leaves id equal to the imgFocus id, and the remaining three children
      // are not looked up.
      id = Resources2.Id.collapsibleBanner;
      MyCollapsibleBannerView collapsibleBanner = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleBanner == null) {
        break missingId;
      }

      id = Resources2.Id.imgEmpty;
      LottieAnimationView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = Resources2.Id.imgFocus;
      StickerFocus imgFocus = ViewBindings.findChildViewById(rootView, id);
      if (imgFocus == null) {
        break missingId;
      }

      id = Resources2.Id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = Resources2.Id.rcSticker;
      RecyclerView rcSticker = ViewBindings.findChildViewById(rootView, id);
      if (rcSticker == null) {
        break missingId;
      }

      id = Resources2.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new StickerBinding((ConstraintLayout) rootView, collapsibleBanner, imgEmpty, imgFocus,
          llEmpty, rcSticker, toolbar);
    }
    // Maps the id recorded at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

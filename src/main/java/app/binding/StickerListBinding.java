/*
 * Binds the sticker_list layout, a ConstraintLayout with a banner view, an included no_internet
 * layout, a Lottie loading animation, a RecyclerView and a toolbar. bind resolves these in a fixed
 * order and breaks out of the labelled block on the first null, leaving id set for the shared
 * error. The included view is found untyped and passed to NoInternetBinding.bind, and the holder
 * stores that nested binding instead of the raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanbenix.adsmodule.MyCollapsibleBannerView;

import app.R;

public final class StickerListBinding
  implements ViewBinding {
  @NonNull
  
  public final ConstraintLayout root;

  @NonNull
  public final MyCollapsibleBannerView banner;

  /**
   * Nested binding for the no_internet include, created inside bind from the view found under that
   * ID.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final LottieAnimationView pgLoading;

  @NonNull
  public final RecyclerView rcSticker;

  @NonNull
  public final Toolbar toolbar;

  public StickerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCollapsibleBannerView banner, @NonNull NoInternetBinding noInternet,
      @NonNull LottieAnimationView pgLoading, @NonNull RecyclerView rcSticker, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.banner = banner;
    this.noInternet = noInternet;
    this.pgLoading = pgLoading;
    this.rcSticker = rcSticker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.no_internet;
      // Typed as View because only its presence is checked here; the nested bind call that follows
      // receives it.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // The nested bind runs before pg_loading, rc_sticker and toolbar are checked, so any
      // exception it throws comes before errors for those IDs.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.pg_loading;
      LottieAnimationView pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.rc_sticker;
      RecyclerView rcSticker = ViewBindings.findChildViewById(rootView, id);
      if (rcSticker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast to ConstraintLayout is the final requirement.
      return new StickerListBinding((ConstraintLayout) rootView, banner, binding_noInternet, pgLoading, rcSticker,
          toolbar);
    }
    // Example: with rc_sticker absent, id holds R.id.rc_sticker and the message names it, while
    // toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coin_shop layout into one object with a typed field for each of the nineteen ids it
 * looks up, plus the ConstraintLayout root. Both inflate overloads end in bind, which checks the
 * ids one by one in a fixed order. It stops at the first id with no matching view and throws a
 * NullPointerException carrying that id's resource name. The view under layoutCoin is not kept as
 * a raw view: bind wraps it in its own CoinTextBinding, so callers reach its children through
 * coinLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class CoinShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftButton;

  @NonNull
  public final ConstraintLayout shareFriendButton;

  @NonNull
  public final ConstraintLayout watchVideoButton;

  @NonNull
  public final FrameLayout coinFrame;

  @NonNull
  public final ImageView coin2Image;

  @NonNull
  public final ImageView coin4Image;

  @NonNull
  public final ImageView freeCoinImage;

  @NonNull
  public final ImageView giftCoinImage;

  @NonNull
  public final ImageView shopImage;

  /**
   * Binding for the included layout found under R.id.layoutCoin, made by CoinTextBinding.bind
   * rather than stored as a plain view.
   */
  @NonNull
  public final CoinTextBinding coinLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RelativeLayout shopContainer;

  /**
   * bind only locates this list under rcBonus; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bonusList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView shareFriendText;

  @NonNull
  public final TextView watchAdText;

  /**
   * Stores the given references as they are; bind is the caller that passes views already checked
   * to be non-null.
   */
  public CoinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftButton, @NonNull ConstraintLayout shareFriendButton,
      @NonNull ConstraintLayout watchVideoButton, @NonNull FrameLayout coinFrame,
      @NonNull ImageView coin2Image, @NonNull ImageView coin4Image, @NonNull ImageView freeCoinImage,
      @NonNull ImageView giftCoinImage, @NonNull ImageView shopImage,
      @NonNull CoinTextBinding coinLayout, @NonNull ProgressBar loadingBar,
      @NonNull NestedScrollView scrollContainer, @NonNull RelativeLayout shopContainer,
      @NonNull RecyclerView bonusList, @NonNull Toolbar toolbar, @NonNull TextView countText,
      @NonNull TextView giftText, @NonNull TextView shareFriendText,
      @NonNull TextView watchAdText) {
    this.rootView = rootView;
    this.giftButton = giftButton;
    this.shareFriendButton = shareFriendButton;
    this.watchVideoButton = watchVideoButton;
    this.coinFrame = coinFrame;
    this.coin2Image = coin2Image;
    this.coin4Image = coin4Image;
    this.freeCoinImage = freeCoinImage;
    this.giftCoinImage = giftCoinImage;
    this.shopImage = shopImage;
    this.coinLayout = coinLayout;
    this.loadingBar = loadingBar;
    this.scrollContainer = scrollContainer;
    this.shopContainer = shopContainer;
    this.bonusList = bonusList;
    this.toolbar = toolbar;
    this.countText = countText;
    this.giftText = giftText;
    this.shareFriendText = shareFriendText;
    this.watchAdText = watchAdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, cast once when the binding was built.
    return rootView;
  }

  @NonNull
  public static CoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ params written on the root are not applied, and the caller must
    // add getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the coin_shop root rather than parent, which bind
    // needs; addView below does the attaching, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.coin_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in the order of the fields; if several views are missing, only the first one in
    // this order is reported.
    missingId: {
      // Each id is assigned before its lookup, which is what lets the code after the block know
      // which view failed.
      id = R.id.btnGift;
      ConstraintLayout giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.btnShareFriend;
      ConstraintLayout shareFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendButton == null) {
        break missingId;
      }

      id = R.id.btnWatchVideo;
      ConstraintLayout watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      id = R.id.frCoin;
      FrameLayout coinFrame = ViewBindings.findChildViewById(rootView, id);
      if (coinFrame == null) {
        break missingId;
      }

      id = R.id.imgCoin2;
      ImageView coin2Image = ViewBindings.findChildViewById(rootView, id);
      if (coin2Image == null) {
        break missingId;
      }

      id = R.id.imgCoin4;
      ImageView coin4Image = ViewBindings.findChildViewById(rootView, id);
      if (coin4Image == null) {
        break missingId;
      }

      id = R.id.imgCoinFree;
      ImageView freeCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImage == null) {
        break missingId;
      }

      id = R.id.imgCoinGift;
      ImageView giftCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinImage == null) {
        break missingId;
      }

      id = R.id.imgShop;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      // Looked up as a plain View because only CoinTextBinding.bind needs its concrete type.
      View coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces ahead of
      // a missing view later in this list.
      CoinTextBinding coinLayoutBinding = CoinTextBinding.bind(coinLayout);

      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lyContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.lyShop;
      RelativeLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.rcBonus;
      RecyclerView bonusList = ViewBindings.findChildViewById(rootView, id);
      if (bonusList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.tvShareFriend;
      TextView shareFriendText = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendText == null) {
        break missingId;
      }

      id = R.id.tvWatchAd;
      TextView watchAdText = ViewBindings.findChildViewById(rootView, id);
      if (watchAdText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new CoinShopBinding((ConstraintLayout) rootView, giftButton, shareFriendButton,
          watchVideoButton, coinFrame, coin2Image, coin4Image, freeCoinImage, giftCoinImage,
          shopImage, coinLayoutBinding, loadingBar, scrollContainer, shopContainer, bonusList,
          toolbar, countText, giftText, shareFriendText, watchAdText);
    }
    // Reached only through a break, so id holds the first lookup that came back null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

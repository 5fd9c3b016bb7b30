/*
 * Binds the settings layout: a toolbar, a scrollable content area, four sliders with their labels,
 * a set of image buttons, a banner view and an included coin block. The coin block gets its own
 * CoinTextBinding. bind resolves twenty-nine child ids in a fixed order and throws with the
 * resource name of the first one missing. Only when every lookup succeeds does it cast the root
 * and call the constructor. inflate loads the layout, attaches it if asked, then hands the root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.slider.Slider;

import app.res.Resources2;

public final class SettingsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the banner id. Any view there that is not a MyBannerView throws ClassCastException
   * during bind.
   */
  @NonNull
  public final MyBannerView adBanner;

  @NonNull
  public final FrameLayout buyButton;

  @NonNull
  public final ImageView downClick;

  @NonNull
  public final ScrollView fragmentContent;

  /**
   * A ConstraintLayout Guideline found under gl_horizontal. It is a positioning helper, so it is
   * bound like any other child and fails the same way if absent.
   */
  @NonNull
  public final Guideline guildVM;

  /**
   * Holds the nested CoinTextBinding for the layout_coin block, not the included view itself.
   */
  @NonNull
  public final CoinTextBinding includeCoin;

  @NonNull
  public final ImageView leftClick;

  @NonNull
  public final LinearLayout llButtonUnlock;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView rightClick;

  @NonNull
  public final ImageView rotateLeft;

  @NonNull
  public final ImageView rotateRight;

  @NonNull
  public final Slider rotationSeek;

  @NonNull
  public final TextView saveButton;

  /**
   * Typed as plain View, so any view class under view_center satisfies bind.
   */
  @NonNull
  public final View settingView1;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final Slider sizeSeek;

  @NonNull
  public final Slider spaceHorizontalSeek;

  @NonNull
  public final Slider spaceVerticalSeek;

  @NonNull
  public final TextView textviewHorizontalSeekDes;

  @NonNull
  public final TextView textviewRotateSeekDes;

  @NonNull
  public final TextView textviewSizeSeekDes;

  @NonNull
  public final TextView textviewVerticalSeekDes;

  @NonNull
  public final TextView titlePrice;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under the toolbar id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView upClick;

  @NonNull
  public final ImageView vpSizeDown;

  @NonNull
  public final ImageView vpSizeUp;

  @NonNull
  public final FrameLayout watchAd;

  /**
   * Parameters follow bind's lookup order, not the field order. Nine ImageView, seven TextView,
   * four Slider and two FrameLayout parameters repeat in runs, so a swapped pair still compiles
   * and silently mislabels controls.
   */
  public SettingsBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final MyBannerView adBanner, @NonNull final FrameLayout buyButton,
      @NonNull final ImageView downClick, @NonNull final ImageView leftClick,
      @NonNull final ImageView rightClick, @NonNull final ImageView rotateLeft,
      @NonNull final ImageView rotateRight, @NonNull final TextView saveButton,
      @NonNull final ImageView vpSizeDown, @NonNull final ImageView vpSizeUp,
      @NonNull final ImageView upClick, @NonNull final FrameLayout watchAd,
      @NonNull final ScrollView fragmentContent, @NonNull final Guideline guildVM,
      @NonNull final ImageView previewImage, @NonNull final CoinTextBinding includeCoin,
      @NonNull final LinearLayout llButtonUnlock, @NonNull final Slider spaceHorizontalSeek,
      @NonNull final Slider rotationSeek, @NonNull final Slider sizeSeek,
      @NonNull final Slider spaceVerticalSeek, @NonNull final Toolbar toolbar,
      @NonNull final TextView titlePrice, @NonNull final TextView textviewHorizontalSeekDes,
      @NonNull final TextView textviewRotateSeekDes, @NonNull final TextView textviewSizeSeekDes,
      @NonNull final TextView textviewVerticalSeekDes, @NonNull final TextView settingsText,
      @NonNull final View settingView1) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.buyButton = buyButton;
    this.downClick = downClick;
    this.leftClick = leftClick;
    this.rightClick = rightClick;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.saveButton = saveButton;
    this.vpSizeDown = vpSizeDown;
    this.vpSizeUp = vpSizeUp;
    this.upClick = upClick;
    this.watchAd = watchAd;
    this.fragmentContent = fragmentContent;
    this.guildVM = guildVM;
    this.previewImage = previewImage;
    this.includeCoin = includeCoin;
    this.llButtonUnlock = llButtonUnlock;
    this.spaceHorizontalSeek = spaceHorizontalSeek;
    this.rotationSeek = rotationSeek;
    this.sizeSeek = sizeSeek;
    this.spaceVerticalSeek = spaceVerticalSeek;
    this.toolbar = toolbar;
    this.titlePrice = titlePrice;
    this.textviewHorizontalSeekDes = textviewHorizontalSeekDes;
    this.textviewRotateSeekDes = textviewRotateSeekDes;
    this.textviewSizeSeekDes = textviewSizeSeekDes;
    this.textviewVerticalSeekDes = textviewVerticalSeekDes;
    this.settingsText = settingsText;
    this.settingView1 = settingView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each find-check pair sets id first. After a break, id holds the view that failed, and
   * getResourceName can report it.
   */
  @NonNull
  public static SettingsBinding2 bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    // The lookup order sets which id is blamed. For example, if both btn_save and tv_settings are
    // absent, the break happens at btn_save and tv_settings is never named.
    missingId: {
      id = Resources2.Id.banner;
      // The generic lookup casts to the local's type at this assignment. A view of the wrong class
      // under an existing id throws ClassCastException, not the missing-view exception.
      final MyBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = Resources2.Id.btn_buy;
      final FrameLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = Resources2.Id.btn_down;
      final ImageView downClick = ViewBindings.findChildViewById(rootView, id);
      if (downClick == null) {
        break missingId;
      }

      id = Resources2.Id.btn_left;
      final ImageView leftClick = ViewBindings.findChildViewById(rootView, id);
      if (leftClick == null) {
        break missingId;
      }

      id = Resources2.Id.btn_right;
      final ImageView rightClick = ViewBindings.findChildViewById(rootView, id);
      if (rightClick == null) {
        break missingId;
      }

      id = Resources2.Id.btn_rotate_left;
      final ImageView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = Resources2.Id.btn_rotate_right;
      final ImageView rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = Resources2.Id.btn_save;
      final TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = Resources2.Id.btn_size_down;
      final ImageView vpSizeDown = ViewBindings.findChildViewById(rootView, id);
      if (vpSizeDown == null) {
        break missingId;
      }

      id = Resources2.Id.btn_size_up;
      final ImageView vpSizeUp = ViewBindings.findChildViewById(rootView, id);
      if (vpSizeUp == null) {
        break missingId;
      }

      id = Resources2.Id.btn_up;
      final ImageView upClick = ViewBindings.findChildViewById(rootView, id);
      if (upClick == null) {
        break missingId;
      }

      id = Resources2.Id.btn_watch_ad;
      final FrameLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      id = Resources2.Id.content_view;
      final ScrollView fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = Resources2.Id.gl_horizontal;
      final Guideline guildVM = ViewBindings.findChildViewById(rootView, id);
      if (guildVM == null) {
        break missingId;
      }

      id = Resources2.Id.img_preview;
      final ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = Resources2.Id.layout_coin;
      // Looked up as a plain View because only CoinTextBinding.bind needs its contents.
      final View includeCoin = ViewBindings.findChildViewById(rootView, id);
      if (includeCoin == null) {
        break missingId;
      }
      // Built before the later lookups. If any later id is missing, this nested binding is created
      // and then dropped when the exception is thrown.
      final CoinTextBinding includeCoinBinding = CoinTextBinding.bind(includeCoin);

      id = Resources2.Id.ll_button_unlock;
      final LinearLayout llButtonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llButtonUnlock == null) {
        break missingId;
      }

      id = Resources2.Id.sl_horizontal;
      // The four sliders come from sl_horizontal, sl_rotate, sl_size and sl_vertical, in that
      // order. Renaming any of those ids in the layout breaks this lookup.
      final Slider spaceHorizontalSeek = ViewBindings.findChildViewById(rootView, id);
      if (spaceHorizontalSeek == null) {
        break missingId;
      }

      id = Resources2.Id.sl_rotate;
      final Slider rotationSeek = ViewBindings.findChildViewById(rootView, id);
      if (rotationSeek == null) {
        break missingId;
      }

      id = Resources2.Id.sl_size;
      final Slider sizeSeek = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeek == null) {
        break missingId;
      }

      id = Resources2.Id.sl_vertical;
      final Slider spaceVerticalSeek = ViewBindings.findChildViewById(rootView, id);
      if (spaceVerticalSeek == null) {
        break missingId;
      }

      id = Resources2.Id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Resources2.Id.tv_price;
      final TextView titlePrice = ViewBindings.findChildViewById(rootView, id);
      if (titlePrice == null) {
        break missingId;
      }

      id = Resources2.Id.tv_setting_horizontal;
      final TextView textviewHorizontalSeekDes = ViewBindings.findChildViewById(rootView, id);
      if (textviewHorizontalSeekDes == null) {
        break missingId;
      }

      id = Resources2.Id.tv_setting_rotate;
      final TextView textviewRotateSeekDes = ViewBindings.findChildViewById(rootView, id);
      if (textviewRotateSeekDes == null) {
        break missingId;
      }

      id = Resources2.Id.tv_setting_size;
      final TextView textviewSizeSeekDes = ViewBindings.findChildViewById(rootView, id);
      if (textviewSizeSeekDes == null) {
        break missingId;
      }

      id = Resources2.Id.tv_setting_vertical;
      final TextView textviewVerticalSeekDes = ViewBindings.findChildViewById(rootView, id);
      if (textviewVerticalSeekDes == null) {
        break missingId;
      }

      id = Resources2.Id.tv_settings;
      final TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = Resources2.Id.view_center;
      // This is the last check. Reaching the return means all twenty-nine ids were found with
      // matching types.
      final View settingView1 = ViewBindings.findChildViewById(rootView, id);
      if (settingView1 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here. A root of another class throws
      // ClassCastException after every child lookup has already passed.
      return new SettingsBinding2((ConstraintLayout) rootView, adBanner, buyButton, downClick,
          leftClick, rightClick, rotateLeft, rotateRight, saveButton, vpSizeDown, vpSizeUp, upClick,
          watchAd, fragmentContent, guildVM, previewImage, includeCoinBinding, llButtonUnlock,
          spaceHorizontalSeek, rotationSeek, sizeSeek, spaceVerticalSeek, toolbar, titlePrice,
          textviewHorizontalSeekDes, textviewRotateSeekDes, textviewSizeSeekDes,
          textviewVerticalSeekDes, settingsText, settingView1);
    }
    // Reached only by a break. The message carries the full resource name of the first missing
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply LayoutParams without attaching. The
    // addView below then attaches manually and needs a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(Resources2.Layout2.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

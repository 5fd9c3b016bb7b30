/*
 * Binds the settings layout: fourteen TextViews whose ids start with btn, a FrameLayout under
 * flBtnBuy, a Guideline, a top image, three text views, a user info ConstraintLayout and the
 * ConstraintLayout root. Each inflate overload ends in bind, which resolves the twenty-one ids in
 * the order of the fields. It throws a NullPointerException carrying the resource name of the
 * first id with no view. The constructor only stores what it is given, so a binding built by bind
 * holds a non-null reference for every view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TextView rather than a Button; bind sets no listener on it or on any other view.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final TextView howToGetIconsButton;

  @NonNull
  public final TextView howToGetStickerButton;

  @NonNull
  public final TextView howToGetWidgetButton;

  @NonNull
  public final TextView iconLibraryButton;

  @NonNull
  public final TextView languageButton;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView rateUsButton;

  @NonNull
  public final TextView shareThisAppButton;

  @NonNull
  public final TextView stickerLibraryButton;

  @NonNull
  public final TextView wallpaperLibraryButton;

  @NonNull
  public final TextView widgetLibraryButton;

  @NonNull
  public final FrameLayout buyContainer;

  /**
   * A ConstraintLayout Guideline positions other views and draws nothing, but it is still
   * required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  /**
   * Looked up among the root's children, so it is a nested ConstraintLayout and not rootView.
   */
  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Parameter order matches the field order and the lookup order in bind; swapping two same-typed
   * TextViews would still compile, so changes must keep all three aligned.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyButton,
      @NonNull TextView contactUsButton, @NonNull TextView faqButton,
      @NonNull TextView howToGetIconsButton, @NonNull TextView howToGetStickerButton,
      @NonNull TextView howToGetWidgetButton, @NonNull TextView iconLibraryButton,
      @NonNull TextView languageButton, @NonNull TextView privacyPolicyButton,
      @NonNull TextView rateUsButton, @NonNull TextView shareThisAppButton,
      @NonNull TextView stickerLibraryButton, @NonNull TextView wallpaperLibraryButton,
      @NonNull TextView widgetLibraryButton, @NonNull FrameLayout buyContainer,
      @NonNull Guideline guideline, @NonNull ImageView topImage, @NonNull TextView mineText,
      @NonNull TextView nameText, @NonNull TextView versionText,
      @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.contactUsButton = contactUsButton;
    this.faqButton = faqButton;
    this.howToGetIconsButton = howToGetIconsButton;
    this.howToGetStickerButton = howToGetStickerButton;
    this.howToGetWidgetButton = howToGetWidgetButton;
    this.iconLibraryButton = iconLibraryButton;
    this.languageButton = languageButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rateUsButton = rateUsButton;
    this.shareThisAppButton = shareThisAppButton;
    this.stickerLibraryButton = stickerLibraryButton;
    this.wallpaperLibraryButton = wallpaperLibraryButton;
    this.widgetLibraryButton = widgetLibraryButton;
    this.buyContainer = buyContainer;
    this.guideline = guideline;
    this.topImage = topImage;
    this.mineText = mineText;
    this.nameText = nameText;
    this.versionText = versionText;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor; for a binding made by bind, that is the inflated
    // settings layout.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the settings root itself for bind; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Twenty-one lookups follow, each setting id just before it, so the code after the block knows
    // which one failed.
    missingId: {
      id = R.id.btnBuy;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.btnHowToGetIcons;
      TextView howToGetIconsButton = ViewBindings.findChildViewById(rootView, id);
      if (howToGetIconsButton == null) {
        break missingId;
      }

      id = R.id.btnHowToGetSticker;
      TextView howToGetStickerButton = ViewBindings.findChildViewById(rootView, id);
      if (howToGetStickerButton == null) {
        break missingId;
      }

      id = R.id.btnHowToGetWidget;
      TextView howToGetWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (howToGetWidgetButton == null) {
        break missingId;
      }

      id = R.id.btnIconLibrary;
      TextView iconLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (iconLibraryButton == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      TextView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      TextView rateUsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButton == null) {
        break missingId;
      }

      id = R.id.btnShareThisApp;
      TextView shareThisAppButton = ViewBindings.findChildViewById(rootView, id);
      if (shareThisAppButton == null) {
        break missingId;
      }

      id = R.id.btnStickerLibrary;
      TextView stickerLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerLibraryButton == null) {
        break missingId;
      }

      id = R.id.btnWallpaperLibrary;
      TextView wallpaperLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLibraryButton == null) {
        break missingId;
      }

      id = R.id.btnWidgetLibrary;
      TextView widgetLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetLibraryButton == null) {
        break missingId;
      }

      id = R.id.flBtnBuy;
      // flBtnBuy is a FrameLayout, unlike btnBuy, which is a TextView; the two are looked up
      // separately.
      FrameLayout buyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView mineText = ViewBindings.findChildViewById(rootView, id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.userInfo;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after the lookups, so a layout with the wrong root
      // type fails with ClassCastException rather than the missing-view message.
      return new SettingsBinding((ConstraintLayout) rootView, buyButton, contactUsButton, faqButton,
          howToGetIconsButton, howToGetStickerButton, howToGetWidgetButton, iconLibraryButton,
          languageButton, privacyPolicyButton, rateUsButton, shareThisAppButton,
          stickerLibraryButton, wallpaperLibraryButton, widgetLibraryButton, buyContainer,
          guideline, topImage, mineText, nameText, versionText, userInfo);
    }
    // For example, a layout without tvVersion passes the first nineteen checks and breaks with id
    // at R.id.tvVersion; getResourceName turns that into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

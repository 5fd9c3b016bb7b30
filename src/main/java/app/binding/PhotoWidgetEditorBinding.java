/*
 * Inflates or wraps the photo_widget_editor layout and gives typed access to its ConstraintLayout
 * root and 27 required children, among them a banner view, buy, save and watch-ad buttons, preview
 * and frame images, five RecyclerViews, a text-size Slider, a MaterialSwitch, a TextGravityView, a
 * Toolbar and several TextViews. The child found under the layoutCoin id is wrapped in its own
 * CoinTextBinding and stored in that form, not as a plain view. inflate creates the tree and
 * delegates to bind. bind walks the children in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

import com.lanbenix.adsmodule.MyCollapsibleBannerView;
import com.lanbenix.ralvetra.ui.customwidget.uicomponent.TextGravityView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

public final class PhotoWidgetEditorBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind or created by inflate, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MyCollapsibleBannerView banner;

  @NonNull
  public final FrameLayout btnBuy;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout btnWatchAd;

  @NonNull
  public final FrameLayout frCoin;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgPreview;

  /**
   * Holds the nested binding that CoinTextBinding.bind built from the view with the layoutCoin id,
   * not that view itself.
   */
  @NonNull
  public final CoinTextBinding layoutCoin;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RecyclerView rcFont;

  @NonNull
  public final RecyclerView rcFontColor;

  @NonNull
  public final RecyclerView rcGallery;

  @NonNull
  public final RecyclerView rcPhotoFrame;

  @NonNull
  public final RecyclerView rcPhotosSelected;

  @NonNull
  public final Slider sdTextSize;

  @NonNull
  public final MaterialSwitch swRandom;

  @NonNull
  public final TextGravityView textGravity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvMorePhoto;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextInput;

  @NonNull
  public final TextView tvTextLocation;

  @NonNull
  public final TextView tvTimeInterval;

  @NonNull
  public final TextView tvWidget;

  /**
   * Receives every view already resolved. Many parameters share a type, so a swapped argument in
   * bind's final call would still compile; keep that call in the same order as these parameters.
   */
  public PhotoWidgetEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCollapsibleBannerView banner, @NonNull FrameLayout btnBuy, @NonNull TextView btnSave,
      @NonNull FrameLayout btnWatchAd, @NonNull FrameLayout frCoin, @NonNull ImageView imgFrame,
      @NonNull ImageView imgPreview, @NonNull CoinTextBinding layoutCoin,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llText, @NonNull RecyclerView rcFont,
      @NonNull RecyclerView rcFontColor, @NonNull RecyclerView rcGallery,
      @NonNull RecyclerView rcPhotoFrame, @NonNull RecyclerView rcPhotosSelected,
      @NonNull Slider sdTextSize, @NonNull MaterialSwitch swRandom,
      @NonNull TextGravityView textGravity, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvGallery, @NonNull TextView tvMorePhoto, @NonNull TextView tvText,
      @NonNull TextView tvTextInput, @NonNull TextView tvTextLocation,
      @NonNull TextView tvTimeInterval, @NonNull TextView tvWidget) {
    // Fields are assigned as passed, with no lookup or null check, so only bind ensures that each
    // view is present.
    this.root = rootView;
    this.banner = banner;
    this.btnBuy = btnBuy;
    this.btnSave = btnSave;
    this.btnWatchAd = btnWatchAd;
    this.frCoin = frCoin;
    this.imgFrame = imgFrame;
    this.imgPreview = imgPreview;
    this.layoutCoin = layoutCoin;
    this.llButtons = llButtons;
    this.llText = llText;
    this.rcFont = rcFont;
    this.rcFontColor = rcFontColor;
    this.rcGallery = rcGallery;
    this.rcPhotoFrame = rcPhotoFrame;
    this.rcPhotosSelected = rcPhotosSelected;
    this.sdTextSize = sdTextSize;
    this.swRandom = swRandom;
    this.textGravity = textGravity;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvGallery = tvGallery;
    this.tvMorePhoto = tvMorePhoto;
    this.tvText = tvText;
    this.tvTextInput = tvTextInput;
    this.tvTextLocation = tvTextLocation;
    this.tvTimeInterval = tvTimeInterval;
    this.tvWidget = tvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoWidgetEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWidgetEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so bind runs on a detached tree. When attachToParent
    // is true the root is added to parent afterwards, and parent must be non-null in that case.
    View root = inflater.inflate(Resources2.Layout2.photo_widget_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWidgetEditorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The 27 lookups run in the same order as the fields. The error names the earliest absent one:
    // if both frCoin and tvWidget are absent, id holds frCoin's id when the block exits.
    missingId: {
      id = Resources2.StringRes.banner;
      // Each lookup takes its type from the variable it is assigned to. A view with this id but a
      // different class throws ClassCastException at the assignment instead of returning null, so
      // only a truly absent view leads to the missing-id error.
      MyCollapsibleBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnBuy;
      FrameLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnWatchAd;
      FrameLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = Resources2.StringRes.frCoin;
      FrameLayout frCoin = ViewBindings.findChildViewById(rootView, id);
      if (frCoin == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = Resources2.StringRes.layoutCoin;
      // Looked up as a plain View and given a type only by the nested binding below; if it is
      // absent, the error names layoutCoin.
      View layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws therefore
      // surfaces before later absent ids, such as llButtons, are checked.
      CoinTextBinding binding_layoutCoin = CoinTextBinding.bind(layoutCoin);

      id = Resources2.StringRes.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = Resources2.StringRes.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = Resources2.StringRes.rcFont;
      RecyclerView rcFont = ViewBindings.findChildViewById(rootView, id);
      if (rcFont == null) {
        break missingId;
      }

      id = Resources2.StringRes.rcFontColor;
      RecyclerView rcFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rcFontColor == null) {
        break missingId;
      }

      id = Resources2.StringRes.rcGallery;
      RecyclerView rcGallery = ViewBindings.findChildViewById(rootView, id);
      if (rcGallery == null) {
        break missingId;
      }

      id = Resources2.StringRes.rcPhotoFrame;
      RecyclerView rcPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (rcPhotoFrame == null) {
        break missingId;
      }

      id = Resources2.StringRes.rcPhotosSelected;
      RecyclerView rcPhotosSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcPhotosSelected == null) {
        break missingId;
      }

      id = Resources2.StringRes.sdTextSize;
      Slider sdTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sdTextSize == null) {
        break missingId;
      }

      id = Resources2.StringRes.swRandom;
      MaterialSwitch swRandom = ViewBindings.findChildViewById(rootView, id);
      if (swRandom == null) {
        break missingId;
      }

      id = Resources2.StringRes.textGravity;
      TextGravityView textGravity = ViewBindings.findChildViewById(rootView, id);
      if (textGravity == null) {
        break missingId;
      }

      id = Resources2.StringRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvMorePhoto;
      TextView tvMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhoto == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTextInput;
      TextView tvTextInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInput == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTextLocation;
      TextView tvTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLocation == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTimeInterval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvWidget;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      // All children are found before the root is cast. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after every lookup succeeded.
      return new PhotoWidgetEditorBinding((ConstraintLayout) rootView, banner, btnBuy, btnSave,
          btnWatchAd, frCoin, imgFrame, imgPreview, binding_layoutCoin, llButtons, llText, rcFont,
          rcFontColor, rcGallery, rcPhotoFrame, rcPhotosSelected, sdTextSize, swRandom, textGravity,
          toolbar, tvCoin, tvGallery, tvMorePhoto, tvText, tvTextInput, tvTextLocation,
          tvTimeInterval, tvWidget);
    }
    // Reached only by a break from the block, with id holding the first absent child's id;
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

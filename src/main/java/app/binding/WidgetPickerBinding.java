/*
 * Binds the widget_picker layout. inflate builds the tree under a FrameLayout root and hands it to
 * bind, which looks up fourteen views by id in a fixed order. One of them, loading, is a nested
 * layout: its own LoadingBinding.bind runs in the middle of the sequence, and the result is stored
 * as a binding rather than a view. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing id, and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lanbenix.ralvetra.uicomponent.DotIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class WidgetPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the id barrier2, not from an id that matches the field name.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout btnWatchAd;

  @NonNull
  public final DotIndicator dotsIndicator;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Holds the LoadingBinding that bind builds from the view with id loading, not that view itself.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ProgressBar pgLoading;

  /**
   * The view with id rvSelectWidget must be a DiscreteScrollView for the typed lookup in bind to
   * succeed.
   */
  @NonNull
  public final DiscreteScrollView rvSelectWidget;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvWidgetChoice;

  /**
   * Stores its arguments as given; only bind checks that each view exists.
   */
  public WidgetPickerBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrierTop,
      @NonNull LinearLayout btnBuy, @NonNull ImageView btnClose, @NonNull TextView btnEdit,
      @NonNull TextView btnSave, @NonNull LinearLayout btnWatchAd, @NonNull DotIndicator dotsIndicator,
      @NonNull LinearLayout llButtons, @NonNull LoadingBinding loading,
      @NonNull ProgressBar pgLoading, @NonNull DiscreteScrollView rvSelectWidget,
      @NonNull TextView tvCoin, @NonNull TextView tvSize, @NonNull TextView tvWidgetChoice) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.btnWatchAd = btnWatchAd;
    this.dotsIndicator = dotsIndicator;
    this.llButtons = llButtons;
    this.loading = loading;
    this.pgLoading = pgLoading;
    this.rvSelectWidget = rvSelectWidget;
    this.tvCoin = tvCoin;
    this.tvSize = tvSize;
    this.tvWidgetChoice = tvWidgetChoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the FrameLayout root. Attaching is done below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first missing id decides the message. With btn_close and tvSize both absent, id still
      // holds btn_close when the break runs, so that name is reported.
      id = R.id.barrier2;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_watchAd;
      LinearLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View and handed to LoadingBinding.bind. Anything thrown there leaves
      // this method before the later views are checked.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.pg_loading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.rvSelectWidget;
      DiscreteScrollView rvSelectWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectWidget == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvWidgetChoice;
      TextView tvWidgetChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetChoice == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, but only after all
      // fourteen lookups and the nested bind have passed.
      return new WidgetPickerBinding((FrameLayout) rootView, barrierTop, btnBuy, btnClose, btnEdit,
          btnSave, btnWatchAd, dotsIndicator, llButtons, binding_loading, pgLoading,
          rvSelectWidget, tvCoin, tvSize, tvWidgetChoice);
    }
    // id holds the value set just before the failed lookup. getResourceName turns it into a name,
    // and it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

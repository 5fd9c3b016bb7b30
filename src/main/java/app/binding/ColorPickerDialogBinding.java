/*
 * Binds the color_picker_dialog layout: a FrameLayout root with a ColorPickerView, a
 * BrightnessSlideBar, start, end and preview color images, a ConstraintLayout preview container,
 * and several TextViews, including the OK and Cancel controls. The inflate overloads build the
 * tree and pass its root to bind. bind looks up eleven children in a fixed order. It returns a
 * binding only when all eleven are present; otherwise it throws with the resource name of the
 * first id that returned null. The constructor takes the root and the eleven children and stores
 * each in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;
import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Slider view from the color picker library; like the other children, bind finds it by id below
   * the root.
   */
  @NonNull
  public final BrightnessSlideBar brightnessSlideBar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * colorEnd and colorStart are both ShapeableImageView fields, filled from the colorEnd and
   * colorStart ids in separate lookups.
   */
  @NonNull
  public final ShapeableImageView colorEnd;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final ShapeableImageView colorStart;

  /**
   * A nested ConstraintLayout found by id, unlike rootView, which is the passed view itself.
   */
  @NonNull
  public final ConstraintLayout ctPreview;

  @NonNull
  public final ShapeableImageView imgPreview;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the order bind passes its lookups. Two ShapeableImageView
   * parameters sit apart here (colorEnd, then colorStart), so swapping arguments would still
   * compile.
   */
  public ColorPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull BrightnessSlideBar brightnessSlideBar, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ShapeableImageView colorEnd,
      @NonNull ColorPickerView colorPicker, @NonNull ShapeableImageView colorStart,
      @NonNull ConstraintLayout ctPreview, @NonNull ShapeableImageView imgPreview,
      @NonNull TextView tvEnd, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brightnessSlideBar = brightnessSlideBar;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.colorEnd = colorEnd;
    this.colorPicker = colorPicker;
    this.colorStart = colorStart;
    this.ctPreview = ctPreview;
    this.imgPreview = imgPreview;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by the addView below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.Layout2.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups run in the order brightnessSlideBar, btnCancel, btnOk, colorEnd, colorPicker,
      // colorStart, ctPreview, imgPreview, tvEnd, tvStart, tvTitle. If btnOk and tvTitle are both
      // missing, the break comes at btnOk with its id in place, and the last eight are never
      // searched.
      id = Resources2.StringRes.brightnessSlideBar;
      BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlideBar == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = Resources2.StringRes.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = Resources2.StringRes.colorEnd;
      ShapeableImageView colorEnd = ViewBindings.findChildViewById(rootView, id);
      if (colorEnd == null) {
        break missingId;
      }

      // The ColorPickerView lookup is the fifth step; reaching it means the slider, both buttons
      // and colorEnd were found.
      id = Resources2.StringRes.colorPicker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = Resources2.StringRes.colorStart;
      ShapeableImageView colorStart = ViewBindings.findChildViewById(rootView, id);
      if (colorStart == null) {
        break missingId;
      }

      // Found by id like any other child, so a layout that drops this container fails here even
      // though its children may still exist.
      id = Resources2.StringRes.ctPreview;
      ConstraintLayout ctPreview = ViewBindings.findChildViewById(rootView, id);
      if (ctPreview == null) {
        break missingId;
      }

      id = Resources2.StringRes.imgPreview;
      ShapeableImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = Resources2.StringRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the FrameLayout cast can still throw
      // ClassCastException for a different root type.
      return new ColorPickerDialogBinding((FrameLayout) rootView, brightnessSlideBar, btnCancel,
          btnOk, colorEnd, colorPicker, colorStart, ctPreview, imgPreview, tvEnd, tvStart,
          tvTitle);
    }
    // Only a break leads here, so id is the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

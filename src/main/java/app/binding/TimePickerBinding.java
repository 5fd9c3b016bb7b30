/*
 * Binds a time picker layout with a FrameLayout root: a Barrier, cancel and OK text views, and a
 * RecyclerView. Either inflate overload produces the root and passes it to bind. bind resolves the
 * four children by id and builds the binding, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout helper that is required like the visible views. A layout without
   * barrier_top makes bind throw before the buttons or the list are looked up.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView timeList;

  public TimePickerBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrierTop,
      @NonNull TextView cancelButton, @NonNull TextView okButton,
      @NonNull RecyclerView timeList) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.timeList = timeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching happens in the addView
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout2.time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = Resources2.Id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = Resources2.Id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = Resources2.Id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = Resources2.Id.rc_time;
      RecyclerView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      // Casting to FrameLayout is the only check on the root's type, and it runs after all four
      // child lookups succeed.
      return new TimePickerBinding((FrameLayout) rootView, barrierTop, cancelButton, okButton,
          timeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

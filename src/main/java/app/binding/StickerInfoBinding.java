/*
 * Binds a small FrameLayout-rooted layout holding four TextViews: tvDesigner, tvDownloadCount,
 * tvLicense and tvName. bind looks them up by id in that order and builds the instance when all
 * four exist. Otherwise it throws a NullPointerException naming the first one missing. The inflate
 * overloads inflate the layout and forward its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvName;

  public StickerInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDesigner,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvLicense, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDesigner = tvDesigner;
    this.tvDownloadCount = tvDownloadCount;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. Attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout2.stickerInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerInfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With tvDesigner found and tvDownloadCount missing, the break leaves id at the
      // tvDownloadCount id, and the message names that view.
      id = Resources2.Id.tvDesigner;
      TextView tvDesigner = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = Resources2.Id.tvDownloadCount;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = Resources2.Id.tvLicense;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = Resources2.Id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups, so a root of another type
      // throws ClassCastException here.
      return new StickerInfoBinding((FrameLayout) rootView, tvDesigner, tvDownloadCount, tvLicense,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

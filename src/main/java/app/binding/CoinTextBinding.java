/*
 * Binds the coin_text layout, whose root is itself the only bound view: bind casts the root to
 * TextView and exposes it as both root and coinText, so there is no child lookup and no missing-ID
 * error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class CoinTextBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView coinText;

  public CoinTextBinding(@NonNull TextView rootView, @NonNull TextView coinText) {
    this.root = rootView;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CoinTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coin_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTextBinding bind(@NonNull View rootView) {
    // A null rootView gets a NullPointerException naming rootView; a root that is not a TextView
    // fails instead with ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView coinText = (TextView) rootView;

    return new CoinTextBinding((TextView) rootView, coinText);
  }
}

/*
 * Binds the card_background layout: inflate creates the view tree and hands it to bind, which
 * finds the required background child and wraps both views in an immutable holder. The root must
 * be a CardView and the child must exist, or bind throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardBackgroundBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final View background;

  public CardBackgroundBinding(@NonNull CardView rootView, @NonNull View background) {
    this.root = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attaching is done separately below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBackgroundBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.background;
    View background = ViewBindings.findChildViewById(rootView, id);
    if (background == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardBackgroundBinding((CardView) rootView, background);
  }
}

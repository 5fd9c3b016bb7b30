/*
 * Gives typed access to the views of the app_list layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which then calls bind, or
 * passes an already inflated root to bind directly. bind checks nine child ids in a fixed order.
 * It builds the object only when every one is found; otherwise it throws, naming the first id that
 * is absent. All fields are final and set once in the constructor, so a binding always describes
 * the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Resources2;

public final class AppListBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the given root to FrameLayout, so a root of any
   * other class fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView appListRecyclerView;

  @NonNull
  public final NestedScrollView appsListScroll;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final EditText editextDialogFilterSearch;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView imageviewDialogAppClose;

  @NonNull
  public final TextView textviewDialogFilterAllApps;

  @NonNull
  public final TextView textviewDialogFilterSuggests;

  /**
   * Parameters follow bind's lookup order, not the field order. Two RecyclerView and two TextView
   * parameters sit side by side, so swapping a pair of arguments still compiles and silently
   * mislabels the views.
   */
  public AppListBinding(@NonNull final FrameLayout rootView,
      @NonNull final Barrier barrierTop, @NonNull final ImageView imageviewDialogAppClose,
      @NonNull final EditText editextDialogFilterSearch,
      @NonNull final NestedScrollView appsListScroll, @NonNull final FrameLayout loadingLayout,
      @NonNull final RecyclerView appListRecyclerView,
      @NonNull final RecyclerView gridRecyclerView,
      @NonNull final TextView textviewDialogFilterAllApps,
      @NonNull final TextView textviewDialogFilterSuggests) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.appListRecyclerView = appListRecyclerView;
    this.appsListScroll = appsListScroll;
    this.barrierTop = barrierTop;
    this.editextDialogFilterSearch = editextDialogFilterSearch;
    this.gridRecyclerView = gridRecyclerView;
    this.imageviewDialogAppClose = imageviewDialogAppClose;
    this.textviewDialogFilterAllApps = textviewDialogFilterAllApps;
    this.textviewDialogFilterSuggests = textviewDialogFilterSuggests;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete layout without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListBinding bind(@NonNull final View rootView) {
    // Any missing view leaves the block so its resource name can be reported.
    int id;
    // Each view found is assigned to a typed local. Because findChildViewById is generic, a view
    // of another class under the right id throws ClassCastException at that assignment instead of
    // taking the null path.
    missingId: {
      // id is set before every lookup so that, after a break, it holds the view that failed. For
      // example, if both btn_close and tv_suggests are absent, the block is left at btn_close and
      // only that name is reported.
      id = Resources2.Id.barrier_top;
      final Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = Resources2.Id.btn_close;
      final ImageView imageviewDialogAppClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogAppClose == null) {
        break missingId;
      }

      id = Resources2.Id.edt_search;
      final EditText editextDialogFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (editextDialogFilterSearch == null) {
        break missingId;
      }

      id = Resources2.Id.ns_list_app;
      final NestedScrollView appsListScroll = ViewBindings.findChildViewById(rootView, id);
      if (appsListScroll == null) {
        break missingId;
      }

      id = Resources2.Id.pg_loading;
      final FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = Resources2.Id.rc_apps;
      final RecyclerView appListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appListRecyclerView == null) {
        break missingId;
      }

      id = Resources2.Id.rc_suggest_apps;
      final RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = Resources2.Id.tv_all_apps;
      final TextView textviewDialogFilterAllApps = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogFilterAllApps == null) {
        break missingId;
      }

      id = Resources2.Id.tv_suggests;
      final TextView textviewDialogFilterSuggests = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogFilterSuggests == null) {
        break missingId;
      }

      return new AppListBinding((FrameLayout) rootView, barrierTop, imageviewDialogAppClose,
          editextDialogFilterSearch, appsListScroll, loadingLayout, appListRecyclerView,
          gridRecyclerView, textviewDialogFilterAllApps, textviewDialogFilterSuggests);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry) for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing attachToParent as false still lets a non-null parent supply LayoutParams for the
    // root, and the addView below does the attaching. Passing true with a null parent fails at
    // addView.
    final View root = inflater.inflate(Resources2.Layout2.app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }
}

/*
 * Binds the main screen layout: a ConstraintLayout root with sixteen required children. One of
 * them, layoutCoin, is wrapped in a nested CoinTextBinding instead of being exposed as a bare
 * view. inflate builds the tree and passes its root to bind. bind resolves the children by id in
 * declaration order and builds the nested binding as soon as its root is found. It constructs the
 * instance only after every lookup succeeds, and any child it cannot find stops the process with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.Resources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyBannerView banner;

  @NonNull
  public final ImageView bgHeader;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final TextView btnGetPremium;

  @NonNull
  public final ImageView btnHelp;

  /**
   * ctFloat, ctHeader and frCoin are nested ConstraintLayouts separate from rootView; getRoot
   * returns only rootView.
   */
  @NonNull
  public final ConstraintLayout ctFloat;

  @NonNull
  public final ConstraintLayout ctHeader;

  @NonNull
  public final ConstraintLayout frCoin;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View imgDot;

  /**
   * Holds the binding object built from the included layout's root, not the view itself.
   */
  @NonNull
  public final CoinTextBinding layoutCoin;

  @NonNull
  public final LinearLayout llGetPro;

  @NonNull
  public final CardView lyBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final ViewPager2 viewPager;

  public MainBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerView banner,
      @NonNull ImageView bgHeader, @NonNull BottomNavigationView bottomNav,
      @NonNull TextView btnGetPremium, @NonNull ImageView btnHelp, @NonNull ConstraintLayout ctFloat,
      @NonNull ConstraintLayout ctHeader, @NonNull ConstraintLayout frCoin,
      @NonNull ImageView imgAppIcon, @NonNull View imgDot, @NonNull CoinTextBinding layoutCoin,
      @NonNull LinearLayout llGetPro, @NonNull CardView lyBottom, @NonNull Toolbar toolbar,
      @NonNull TextView tvFreeTrial, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgHeader = bgHeader;
    this.bottomNav = bottomNav;
    this.btnGetPremium = btnGetPremium;
    this.btnHelp = btnHelp;
    this.ctFloat = ctFloat;
    this.ctHeader = ctHeader;
    this.frCoin = frCoin;
    this.imgAppIcon = imgAppIcon;
    this.imgDot = imgDot;
    this.layoutCoin = layoutCoin;
    this.llGetPro = llGetPro;
    this.lyBottom = lyBottom;
    this.toolbar = toolbar;
    this.tvFreeTrial = tvFreeTrial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is always
    // the layout's own root and can be handed to bind. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(Resources2.Layout2.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for error reporting, because id is overwritten before each search and so
      // holds the first absent child after a break. If banner is present and bottomNav and toolbar
      // are both missing, only bottomNav is named.
      id = Resources2.Id.banner;
      MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = Resources2.Id.bgHeader;
      ImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = Resources2.Id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = Resources2.Id.btnGetPremium;
      TextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = Resources2.Id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = Resources2.Id.ctFloat;
      ConstraintLayout ctFloat = ViewBindings.findChildViewById(rootView, id);
      if (ctFloat == null) {
        break missingId;
      }

      id = Resources2.Id.ctHeader;
      ConstraintLayout ctHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctHeader == null) {
        break missingId;
      }

      id = Resources2.Id.frCoin;
      ConstraintLayout frCoin = ViewBindings.findChildViewById(rootView, id);
      if (frCoin == null) {
        break missingId;
      }

      id = Resources2.Id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = Resources2.Id.imgDot;
      View imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = Resources2.Id.layoutCoin;
      // This lookup returns only the included layout's root view. Its inner children are checked
      // by CoinTextBinding.bind on the next step, not here.
      View layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }
      // This runs before llGetPro and the later views are searched. If it throws, that exception
      // propagates instead of this method's missing-view error, and the remaining children are
      // never checked.
      CoinTextBinding binding_layoutCoin = CoinTextBinding.bind(layoutCoin);

      id = Resources2.Id.llGetPro;
      LinearLayout llGetPro = ViewBindings.findChildViewById(rootView, id);
      if (llGetPro == null) {
        break missingId;
      }

      id = Resources2.Id.lyBottom;
      CardView lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = Resources2.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Resources2.Id.tvFreeTrial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = Resources2.Id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw layoutCoin view. The cast of rootView runs
      // only once every child has been found.
      return new MainBinding((ConstraintLayout) rootView, banner, bgHeader, bottomNav,
          btnGetPremium, btnHelp, ctFloat, ctHeader, frCoin, imgAppIcon, imgDot,
          binding_layoutCoin, llGetPro, lyBottom, toolbar, tvFreeTrial, viewPager);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects a BillingManager to an activity and gives subclasses helpers to buy, restore and
 * consume products and to read prices. initViews creates the manager and registers this activity
 * as its listener. When billing becomes ready, ownership is read from PurchaseCache into
 * SubscriptionPrefs and AdsConfig.isPremium, and product details are passed to
 * ProductDetailsStore. The discount dialog's buy action goes through acquireProduct, which on
 * success publishes a PurchaseSuccessEvent, marks the user premium and closes the dialog. Product
 * ids are static constants shared by the id lists and hasAnyProduct.
 */
package com.lanbenix.ralvetra.base;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.lanbenix.adsmodule.AdsConfig;
import com.lanbenix.adsmodule.AdsManager;

import io.reactivex.rxjava3.disposables.Disposable;
import app.billing2.BillingListener;
import app.billing2.BillingManager;
import app.premium.PurchaseDialog;
import app.event.AppEvent;
import app.event.RxBus;
import app.extensions.ActivityExtKtKt;
import kotlin.Unit;
import base.BaseViewModel;
import app.prefs.SubscriptionPrefs;
import res.R;
import app.billing.ProductDetailsStore;
import app.billing.PurchaseCache;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Single;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Subclasses choose the view binding T and the view model V. The billing callbacks below have
 * empty bodies, so nothing happens for those events unless a subclass overrides them.
 */
public abstract class BaseBillingActivity<T extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends BaseActivity<T, V> implements BillingListener {
  @Override
  public void initViews() {
    // billing is assigned only here, so every other method that uses it needs initViews to have
    // run first or it reads a null field.
    billing = new BillingManager(this, this.getApplication());
    billing.setListener(this);
  }

  @Override
  public void onBillingReady() {
    // Premium state comes from PurchaseCache rather than from the manager, so a user who owns only
    // coin products is saved as not subscribed.
    SubscriptionPrefs.setSubscribed(this, hasAnyProduct());
    AdsConfig.isPremium = hasAnyProduct();

    // The map LiveData may be null. Each map it emits while this activity is active goes to
    // ProductDetailsStore through applyProductMap.
    if (observeProductDetails() != null) {
      observeProductDetails().observe(
          this,
          BaseBillingActivity::applyProductMap);
    }
  }

  public void showDiscountOffer() {
    // The dialog is built only when the extension allows the discount offer; its two callbacks are
    // purchaseDiscountProduct and showInterstitialAd.
    if (ActivityExtKtKt.getCanShowProDiscount(this)) {
      discountOffer = new PurchaseDialog(
          this,
          PRO_YEARLY_DISCOUNT,
          this::purchaseDiscountProduct,
          this::showInterstitialAd);
      discountOffer.show();
    }
  }

  @Override
  public List<String> getInAppProductIds() {
    // The coin packs are reported together with the one-time product as in-app ids rather than as
    // subscription ids.
    return Arrays.asList(PRODUCT_ONE_TIME, COIN_700,
        COIN_1500,
        COIN_2500,
        COIN_5000);
  }

  @Override
  public List<String> getSubscriptionProductIds() {
    return Arrays.asList(BUY_ALL_MONTHLY, PREMIUM_YEARLY,
        PREMIUM_WEEKLY,
        PREMIUM_WEEKLY_14,
        PRO_YEARLY_DISCOUNT);
  }

  public void releaseBilling() {
    // Asks the manager to open its billing connection.
    billing.startConnection();
  }

  public void onPurchaseSuccess() {
  }

  public void consumePurchase(Purchase purchase) {
    // The consume work runs on the io scheduler, and completion or error arrives on the main
    // thread where the toasts are shown. The Disposable is not kept, so the call cannot be
    // cancelled from here.
    billing.consumePurchase(purchase).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
      @Override
      public void onSubscribe(Disposable d) {
        Toast.makeText(BaseBillingActivity.this, R.string.in_progress, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onComplete() {
        Toast.makeText(BaseBillingActivity.this, R.string.complete, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(Throwable e) {
        Toast.makeText(BaseBillingActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onPurchasesUpdated(List<Purchase> purchases) {
  }

  @Override
  public void onBillingError(int responseCode, String debugMessage) {
  }

  @Override
  public void onBillingDisconnected() {
  }

  public void onPurchaseCancelled() {
  }

  public void registerLifecycleObserver() {
    // BillingManager is a lifecycle observer, so after this call it receives this activity's
    // lifecycle events.
    getLifecycle().addObserver(billing);
  }

  public void launchPurchaseFlow(ProductDetails productDetails, BillingManager.PurchaseCallback callback) {
    billing.launchBillingFlow(productDetails, callback);
  }

  public void restorePurchases() {
    // Uses the same threading and toast pattern as consumePurchase, applied to the manager's
    // billing flow result.
    billing.getBillingFlowResult().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
      @Override
      public void onSubscribe(Disposable d) {
        Toast.makeText(BaseBillingActivity.this, R.string.in_progress, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onComplete() {
        Toast.makeText(BaseBillingActivity.this, R.string.complete, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(Throwable e) {
        Toast.makeText(BaseBillingActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Reads the cached product, asks the manager for its ISO-8601 period string and returns only the
   * day field. For example, P7D gives 7, P1W parses to 7 days, and P1M gives 0 because months are
   * not converted. A missing product or an empty period returns 0, and a string that Period.parse
   * rejects throws out of this method.
   */
  public int getFreeTrialDays(String productId) {
    String freeTrialPeriod = "";

    ProductDetails productDetail = PurchaseCache.getInstance().getProductDetail(productId);
    if (productDetail != null) {
      freeTrialPeriod = billing.getBillingPeriod(productDetail);
      new StringBuilder().append("getFreeTrialDays: ").append(freeTrialPeriod);
      if (!TextUtils.isEmpty(freeTrialPeriod)) {
        // java.time exists only from API 26, so older devices use the threetenbp backport, which
        // follows the same parsing rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // Trường hợp Android 8.0+
          java.time.Period period = java.time.Period.parse(freeTrialPeriod);
          return (period.getDays());
        } else {
          // Trường hợp dưới Android 8.0
          org.threeten.bp.Period period = org.threeten.bp.Period.parse(freeTrialPeriod);
          return (period.getDays());
        }
      }
    }

    return 0;
  }

  public boolean isBillingReady() {
    return billing.isBillingReady();
  }

  public boolean isBillingConnected() {
    return billing.isIabServiceAvailable();
  }

  public LiveData<List<Purchase>> observePurchases() {
    return billing.getPurchasesFlow();
  }

  public Single<ProductDetails> fetchProductDetails(String productId, String productType) {
    return billing.queryProductDetails(productId, productType);
  }

  public Single<List<ProductDetails>> fetchProductDetailsList(List<String> productIds, String productType) {
    return billing.queryProductDetailsList(productIds, productType);
  }

  public LiveData<Map<String, ProductDetails>> observeProductDetails() {
    return billing.getProductDetailsMap();
  }

  public LiveData<List<Purchase>> observeActivePurchases() {
    return billing.getPurchasesLiveData();
  }


  /**
   * Holds the latest dialog built by showDiscountOffer; acquireProduct closes it after a
   * successful purchase.
   */
  public PurchaseDialog discountOffer = null;
  public BillingManager billing;

  /**
   * A null product, such as one whose details are not cached yet, does nothing.
   */
  private void acquireProduct(ProductDetails targetProduct) {
    if (targetProduct != null) {
      launchPurchaseFlow(targetProduct, new BillingManager.PurchaseCallback() {
        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
          // Success is decided by reading PurchaseCache again, not from result or list. A
          // completed coin purchase therefore sets no premium state but still reaches
          // onPurchaseSuccess.
          if (BaseBillingActivity.hasAnyProduct()) {
            RxBus.INSTANCE.publish(new AppEvent.PurchaseSuccessEvent());
            SubscriptionPrefs.setSubscribed(BaseBillingActivity.this, true);
            AdsConfig.isPremium = true;

            if (discountOffer != null && discountOffer.isVisible()) {
              // A failure while dismissing is printed and swallowed, so onPurchaseSuccess still
              // runs.
              try {
                discountOffer.dismiss();
              } catch (Throwable e) {
                e.printStackTrace();
              }
            }
          }
          onPurchaseSuccess();
        }

        @Override
        public void onCancelled() {
        }
      });
    }
  }

  /**
   * Returns Unit so it can serve as a Kotlin no-argument callback for PurchaseDialog. It buys the
   * discounted yearly product only if its details are cached.
   */
  public final Unit purchaseDiscountProduct() {
    acquireProduct(PurchaseCache.getInstance().getProductDetail(PRO_YEARLY_DISCOUNT));
    return null;
  }

  public final Unit showInterstitialAd() {
    // The ad manager gets doNothing as its follow-up action, so nothing runs after the ad.
    AdsManager.getInstance().showInterstitialAd(this, BaseBillingActivity::doNothing);
    return null;
  }

  /**
   * Static so it can be passed as a method reference to the observer; null maps are ignored.
   */
  public static void applyProductMap(Map<String, ProductDetails> eventProductStates) {
    if (eventProductStates != null) {
      ProductDetailsStore.INSTANCE.setProductDetails(eventProductStates);
    }
  }

  public String getProductPrice(ProductDetails productDetails) {
    if (productDetails == null) {
      return "Unavailable";
    }

    // Only "inapp" products have a one-time offer, and any other type is priced by the manager. An
    // inapp product without an offer falls through to "Unavailable".
    if (productDetails.getProductType().equals("inapp")) {
      ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
      if (oneTimeOffer != null) {
        return oneTimeOffer.getFormattedPrice();
      }
    } else {
      return billing.getFormattedPrice(productDetails);
    }

    return "Unavailable";
  }

  // True if any subscription or the one-time premium product is owned.
  public static boolean hasAnyProduct() {
    // The coin ids are left out, so consumable coin purchases never count as premium.
    return PurchaseCache.getInstance().hasPurchase(BUY_ALL_MONTHLY) || PurchaseCache.getInstance().hasPurchase(PREMIUM_YEARLY) ||
        PurchaseCache.getInstance().hasPurchase(PRODUCT_ONE_TIME) || PurchaseCache.getInstance().hasPurchase(PREMIUM_WEEKLY) || PurchaseCache.getInstance().hasPurchase(PREMIUM_WEEKLY_14) || PurchaseCache.getInstance().hasPurchase(PRO_YEARLY_DISCOUNT);
  }
  public static void doNothing() {

  }
  /**
   * Store product ids used by the two id lists, hasAnyProduct and the discount flow.
   */
  public static final String PRODUCT_ONE_TIME = "product_one_time";
  public static final String BUY_ALL_MONTHLY = "buy_all_monthly";
  public static final String PREMIUM_YEARLY = "premium_yearly";
  public static final String PREMIUM_WEEKLY = "premium_weekly";
  public static final String PREMIUM_WEEKLY_14 = "premium_weekly_14";
  public static final String PRO_YEARLY_DISCOUNT = "pro_yearly_discount";
  public static final String COIN_700 = "coin_700";
  public static final String COIN_1500 = "coin_1500";
  public static final String COIN_2500 = "coin_2500";
  public static final String COIN_5000 = "coin_5000";
}

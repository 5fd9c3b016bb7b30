/*
 * Reads and writes the coin count, the daily-gift date, the cached location and weather, and
 * several one-time flags in one private SharedPreferences file. Each getter supplies its own
 * default when its key is absent, and each setter stores with apply(). Setting the coins or the
 * rating flag also posts an event on RxBus after the write, so a listener that reads the value
 * back gets the new one. getInstance wraps the application context, and every wrapper opens the
 * same file.
 */
package app.wallet;

import android.content.Context;
import android.content.SharedPreferences;

import app.event.AppEvent;
import app.event.RxBus;
import app.prefs.SubscriptionPrefs;

/**
 * The theme repository: the coin balance and the app's settings flags, each kept under one key in
 * SharedPreferences. Changes to the coins and to the rating flag are published on {@link RxBus}.
 */
public class CoinWallet {
  /**
   * Renaming this file name would leave the values stored under the old name unread, and every
   * getter would fall back to its default.
   */
  private static final String PREFS_NAME = "theme_repository";
  private static final String KEY_COINS = "coins";
  private static final String KEY_LAST_COIN_DATE = "last_coin_date";
  private static final String KEY_LOCATION = "location";
  private static final String KEY_LOCATION_TIME = "location_time";
  private static final String KEY_LOCATION_NAME = "location_name";
  private static final String KEY_WEATHER_DATA = "weather_data";
  private static final String KEY_WEATHER_UPDATED_AT = "weather_updated_at";
  private static final String KEY_PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted";
  private static final String KEY_SHOW_RATING = "show_rating";
  private static final String KEY_SHOW_OFFER = "show_offer";
  private static final String KEY_ONBOARDING_COMPLETED = "onboarding_completed";
  private static final String KEY_DEFAULT_PRODUCT_ID = "default_product_id";
  private static final String KEY_DOWNLOAD_ASSETS = "download_assets";

  private final Context context;
  private final SharedPreferences prefs;

  private CoinWallet(Context context) {
    this.context = context;
    this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /** The values live in SharedPreferences only, so each call may hand out a fresh wrapper. */
  public static CoinWallet getInstance(Context context) {
    // The application context lets a caller keep the wrapper without holding on to an Activity.
    return new CoinWallet(context.getApplicationContext());
  }

  public int getCoins() {
    // 0 until setCoins is first called.
    return prefs.getInt(KEY_COINS, 0);
  }

  public void setCoins(int coins) {
    prefs.edit().putInt(KEY_COINS, coins).apply();
    // apply() updates the in-memory value at once and writes to disk later, so a subscriber that
    // calls getCoins on this event sees the new count; the event is sent even when the count did
    // not change.
    RxBus.INSTANCE.publish(new AppEvent.CoinsChangedEvent());
  }

  /** The day (MM-dd-yyyy) the daily coin gift was last taken. */
  public String getLastCoinDate() {
    return prefs.getString(KEY_LAST_COIN_DATE, "");
  }

  public void setLastCoinDate(String date) {
    prefs.edit().putString(KEY_LAST_COIN_DATE, date).apply();
  }

  /** The last location fix as "latitude,longitude". */
  public String getLocation() {
    return prefs.getString(KEY_LOCATION, "");
  }

  public void setLocation(String location) {
    prefs.edit().putString(KEY_LOCATION, location).apply();
  }

  public long getLocationTime() {
    // 0 until a location time has been stored.
    return prefs.getLong(KEY_LOCATION_TIME, 0L);
  }

  public void setLocationTime(long time) {
    prefs.edit().putLong(KEY_LOCATION_TIME, time).apply();
  }

  /** The administrative area of the last location fix. */
  public String getLocationName() {
    return prefs.getString(KEY_LOCATION_NAME, "");
  }

  public void setLocationName(String name) {
    prefs.edit().putString(KEY_LOCATION_NAME, name).apply();
  }

  public String getWeatherData() {
    return prefs.getString(KEY_WEATHER_DATA, "");
  }

  public void setWeatherData(String data) {
    prefs.edit().putString(KEY_WEATHER_DATA, data).apply();
  }

  public long getWeatherUpdatedAt() {
    // 0 until a forecast time has been stored.
    return prefs.getLong(KEY_WEATHER_UPDATED_AT, 0L);
  }

  public void setWeatherUpdatedAt(long time) {
    prefs.edit().putLong(KEY_WEATHER_UPDATED_AT, time).apply();
  }

  public boolean isPremium() {
    // Premium state comes from SubscriptionPrefs, not from this class's preferences file, so none
    // of this class's setters change it.
    return SubscriptionPrefs.isSubscribed(context);
  }

  public boolean isPrivacyPolicyAccepted() {
    return prefs.getBoolean(KEY_PRIVACY_POLICY_ACCEPTED, false);
  }

  public void setPrivacyPolicyAccepted(boolean accepted) {
    prefs.edit().putBoolean(KEY_PRIVACY_POLICY_ACCEPTED, accepted).apply();
  }

  public boolean shouldShowRating() {
    // Defaults to true, so the rating prompt stays due until setShouldShowRating(false) is stored.
    return prefs.getBoolean(KEY_SHOW_RATING, true);
  }

  public void setShouldShowRating(boolean show) {
    prefs.edit().putBoolean(KEY_SHOW_RATING, show).apply();
    RxBus.INSTANCE.publish(new AppEvent.EventRateUsChanged());
  }

  /** Whether the discount offer is still to be shown (set from remote config). */
  public boolean shouldShowOffer() {
    return prefs.getBoolean(KEY_SHOW_OFFER, false);
  }

  public void setOfferShown(boolean show) {
    // Writes the same key that shouldShowOffer reads, so passing true makes shouldShowOffer return
    // true.
    prefs.edit().putBoolean(KEY_SHOW_OFFER, show).apply();
  }

  public boolean isOnboardingCompleted() {
    return prefs.getBoolean(KEY_ONBOARDING_COMPLETED, false);
  }

  public void setOnboardingCompleted(boolean completed) {
    prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETED, completed).apply();
  }

  public void setDefaultProductId(int index) {
    // The index is stored as given, with no range check.
    prefs.edit().putInt(KEY_DEFAULT_PRODUCT_ID, index).apply();
  }

  public boolean shouldDownloadAssets() {
    // True when the key has never been written.
    return prefs.getBoolean(KEY_DOWNLOAD_ASSETS, true);
  }
}

/*
 * Shows interstitials through two entry points that share one flow. A config gate can skip the ad
 * and call the listener at once. Otherwise a counter is bumped, a loading dialog that cannot be
 * cancelled is shown, and a Facebook Audience Network interstitial is loaded and shown on load.
 * When that ad fails, the flow falls back to Google Mobile Ads: it shows a Google interstitial
 * already held in InterstitialAds.interstitialAd, or loads a new one. Every closing path ends with
 * AdConstants.canShowAd set to false and a delayed task that ends the cooldown.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdHelper {

    /**
     * Holds the Google interstitial that BackupInterstitialLoadCallback stores.
     * InterstitialDismissCallback sets it to null. This is not the InterstitialAds.interstitialAd
     * slot that the error paths below read.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public static void showInterstitialAd(Activity activity, InterstitialAds.AdClosedListener adClosedListener) {
        AdConfig config = new AdConfig(activity);
        // The gate needs the interstitial status "on" and the show flag "1", both ignoring case.
        // On this early return the listener is called without a null check, so callers must pass
        // one here, even though later callbacks allow null.
        if (!kotlin.text.StringsKt.equals(config.getInterstitialStatus(), "on", true) || !kotlin.text.StringsKt.equals(config.getShowFlag(), "1", true)) {
            adClosedListener.onAdClosed();
            return;
        }
        // The count rises for each attempt that passes the gate, before anyone knows whether an ad
        // will load.
        AdConstants.interstitialLoadCount++;
        LoadingAdDialog loadingAdDialog = new LoadingAdDialog(activity);
        // With cancel turned off, the back button cannot close the dialog. Only the ad callbacks
        // below close it.
        loadingAdDialog.setCancelable(false);
        loadingAdDialog.show();
        String adId = config.getInterstitialId();
        // The Facebook placement id comes from config.getInterstitialId().
        InterstitialAd interstitialAd2 = new InterstitialAd(activity, adId);
        interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                // This method is called when the interstitial ad is clicked
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // This method is called when the interstitial ad is dismissed
                if (loadingAdDialog.isShowing()) {
                    loadingAdDialog.dismiss();
                }
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();
                }
                AdConstants.canShowAd = false;
                // The cooldown length is AdUtils.toLong(config) seconds. FlagSetterTask(2) is
                // posted to run after it.
                new Handler().postDelayed(new FlagSetterTask(2), AdUtils.toLong(config) * 1000);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = InterstitialAds.interstitialAd;
                // The cached Google interstitial is used only when one is already held. Otherwise
                // a new load starts.
                if (loadedAd == null) {
                    Activity activity2 = activity;
                    // The id is read from config.prefs under config.interstitialIdKey and defaults
                    // to an empty string.
                    String interstitialId1 = config.prefs.getString(config.interstitialIdKey, "");
                    Activity activity3 = activity;
                    // BackupInterstitialLoadCallback shows this ad once it loads and closes the
                    // dialog if loading fails.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity2, interstitialId1, adRequest, new BackupInterstitialLoadCallback(activity3, config, loadingAdDialog, adClosedListener));
                    // If the fallback is on and the show flag is "1", a second load through
                    // SdkBootstrap also starts, so two Google loads can be running at once.
                    if (kotlin.text.StringsKt.equals(config.getFallbackStatus(), "on", true)) {
                        if (kotlin.text.StringsKt.equals(config.getShowFlag(), "1", true)) {
                            Activity activity4 = activity;
                            InterstitialAds.interstitialAd = null;
                            SharedPreferences appSharedPref = activity4.getSharedPreferences("USER PREFS", 0);
                            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = MultiCallbackHelper.wrapPreferences(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                                    "appSharedPref.edit()");
                            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder.build();
                            String ad_UnitId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                            SdkBootstrap.loadInterstitial(ad_UnitId, activity4, ad_UnitId, adRequest2);
                            // Nothing follows this branch, so the return only ends the callback
                            // early.
                            return;
                        }
                    }
                } else {
                    // The cached ad is shown first and then given BackupInterstitialCloseCallback.
                    // That callback closes the dialog and may reload when the ad closes.
                    loadedAd.show(activity);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = InterstitialAds.interstitialAd;
                    interstitialLoader2.setFullScreenContentCallback(new BackupInterstitialCloseCallback(activity, config, loadingAdDialog, adClosedListener));
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A loaded but invalidated ad is not shown; the loading dialog is then closed and the
                // listener told.
                if (interstitialAd2.isAdLoaded() && !interstitialAd2.isAdInvalidated()) {
                    // The Facebook ad is shown only when it is loaded and still valid. Its
                    // dismissal is handled in onInterstitialDismissed above.
                    interstitialAd2.show();
                } else {
                    if (loadingAdDialog.isShowing()) {
                        loadingAdDialog.dismiss();
                    }
                    if (adClosedListener != null) {
                        adClosedListener.onAdClosed();
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // This method is called when the impression of the interstitial ad is logged
            }
        }).build());
    }

    /**
     * Same flow as showInterstitialAd, with three changes: the gate checks getBackupShowFlag
     * instead of getShowFlag, AdConstants.backupLoadCount is bumped, and SdkInitTask(2) ends the
     * cooldown.
     */
    public static void showBackupInterstitialAd(Activity activity, InterstitialAds.AdClosedListener adClosedListener) {
        AdConfig config = new AdConfig(activity);
        if (!kotlin.text.StringsKt.equals(config.getInterstitialStatus(), "on", true) || !kotlin.text.StringsKt.equals(config.getBackupShowFlag(), "1", true)) {
            adClosedListener.onAdClosed();
            return;
        }
        // This counts attempts of the backup entry point separately from interstitialLoadCount.
        AdConstants.backupLoadCount++;
        LoadingAdDialog loadingAdDialog = new LoadingAdDialog(activity);
        loadingAdDialog.setCancelable(false);
        loadingAdDialog.show();
        String adId = config.getInterstitialId();
        InterstitialAd interstitialAd2 = new InterstitialAd(activity, adId);
        interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                // This method is called when the interstitial ad is clicked
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // This method is called when the interstitial ad is dismissed
                if (loadingAdDialog.isShowing()) {
                    loadingAdDialog.dismiss();
                }
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();
                }
                AdConstants.canShowAd = false;
                // SdkInitTask(2) is posted after AdUtils.toLong(config) × 1000 ms.
                new Handler().postDelayed(new SdkInitTask(2), AdUtils.toLong(config) * 1000);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = InterstitialAds.interstitialAd;
                if (loadedAd == null) {
                    Activity activity2 = activity;
                    String interstitialId1 = config.prefs.getString(config.interstitialIdKey, "");
                    Activity activity3 = activity;
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity2, interstitialId1, adRequest, new BackupInterstitialLoadCallback(activity3, config, loadingAdDialog, adClosedListener));
                    if (kotlin.text.StringsKt.equals(config.getFallbackStatus(), "on", true)) {
                        // The extra SdkBootstrap load here still checks getShowFlag, not the
                        // backup flag that the gate checked.
                        if (kotlin.text.StringsKt.equals(config.getShowFlag(), "1", true)) {
                            Activity activity4 = activity;
                            InterstitialAds.interstitialAd = null;
                            SharedPreferences appSharedPref = activity4.getSharedPreferences("USER PREFS", 0);
                            com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = MultiCallbackHelper.wrapPreferences(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                                    "appSharedPref.edit()");
                            com.google.android.gms.ads.AdRequest adRequest2 = adRequestBuilder.build();
                            String ad_UnitId = appSharedPref.getString("Admob_Interstitial_Id1", "");
                            SdkBootstrap.loadInterstitial(ad_UnitId, activity4, ad_UnitId, adRequest2);
                            return;
                        }
                    }
                } else {
                    loadedAd.show(activity);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader2 = InterstitialAds.interstitialAd;
                    interstitialLoader2.setFullScreenContentCallback(new BackupInterstitialCloseCallback(activity, config, loadingAdDialog, adClosedListener));
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (interstitialAd2.isAdLoaded() && !interstitialAd2.isAdInvalidated()) {
                    // The ad is shown only when it is loaded and not invalidated. Otherwise the
                    // dialog is closed and the listener is told.
                    interstitialAd2.show();
                } else {
                    if (loadingAdDialog.isShowing()) {
                        loadingAdDialog.dismiss();
                    }
                    if (adClosedListener != null) {
                        adClosedListener.onAdClosed();
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // This method is called when the impression of the interstitial ad is logged
            }
        }).build());
    }

}

/*
 * Ends the cached-AdMob branch of the interstitial flow. It keeps AppOpenManager.isLoading true
 * while the ad is on screen. When the ad closes or fails to show, it dismisses the dialog, may
 * request a replacement ad and starts the canShowAd cooldown. Its four fields hold the values
 * captured when the ad was shown.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ads.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import kotlin.text.StringsKt;

    /**
     * Callback for the cached InterstitialAds ad shown from FbAdLoader.loadInterstitial. After
     * the ad closes or fails to show, the caller is notified first. Then, if AdMob is "on" and
     * the interstitial flag is "1", the next AdMob interstitial is requested.
     */
    public final class InterstitialCallback extends FullScreenContentCallback {
        public final Activity activity;
        public final LoadingAdDialog dialog;
        public final AdConfig settings;
        /**
         * The caller's close listener; it may be null, and both ending callbacks check for that
         * before calling it.
         */
        public final InterstitialAds.AdClosedListener targetFragment;

        public InterstitialCallback(Activity activity, AdConfig appConfig, LoadingAdDialog dialog, InterstitialAds.AdClosedListener targetFragment) {
            this.dialog = dialog;
            this.targetFragment = targetFragment;
            this.settings = appConfig;
            this.activity = activity;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Set while the ad is on screen; both ending callbacks set it back to false.
            AppOpenManager.isLoading = true;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            // The dialog may already be closed, so it is dismissed only when still showing.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            InterstitialAds.AdClosedListener adClosedListener = this.targetFragment;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            if (StringsKt.equals(this.settings.getAdmobStatus(), "on", true)) {
                if (StringsKt.equals(this.settings.getInterstitialFlag(), "1", true)) {
                    Activity context = this.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The used ad is dropped from InterstitialAds before the replacement is
                    // requested.
                    InterstitialAds.interstitialAd = null;
                    SharedPreferences appSharedPref = context.getSharedPreferences("USER PREFS", 0);
                    AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                            "appSharedPref.edit()");
                    AdRequest adRequest = builder.build();
                    // Same unit key as the first load; SdkBootstrap.loadInterstitial receives the
                    // id twice, along with the activity and the request.
                    String interstitialAdUnit = appSharedPref.getString("Admob_Interstitial_Id1", "");
                    SdkBootstrap.loadInterstitial(interstitialAdUnit, context, interstitialAdUnit, adRequest);
                }
            }
            // Cooldown: canShowAd stays false until DelayedReset(2) sets it true after
            // AdUtils.toLong(settings) seconds, e.g. 20 gives a 20000 ms delay.
            AdConstants.canShowAd = false;
            AdConfig appConfig = this.settings;
            AppOpenManager.isLoading = false;
            new Handler().postDelayed(new DelayedReset(2), AdUtils.toLong(appConfig) * 1000);
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Same closing steps as a failed show, in the same order up to the replacement
            // request.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            InterstitialAds.AdClosedListener adClosedListener = this.targetFragment;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            if (StringsKt.equals(this.settings.getAdmobStatus(), "on", true)) {
                if (StringsKt.equals(this.settings.getInterstitialFlag(), "1", true)) {
                    Activity context = this.activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    InterstitialAds.interstitialAd = null;
                    SharedPreferences appSharedPref = context.getSharedPreferences("USER PREFS", 0);
                    AdRequest.Builder builder = MultiCallbackHelper.wrapPreferences(appSharedPref, "context.getSharedPreferences(USER_PREFS, 0)",
                            "appSharedPref.edit()");
                    AdRequest adRequest = builder.build();
                    String interstitialAdUnit = appSharedPref.getString("Admob_Interstitial_Id1", "");
                    SdkBootstrap.loadInterstitial(interstitialAdUnit, context, interstitialAdUnit, adRequest);
                }
            }
            AppOpenManager.isLoading = false;
            AdConfig appConfig = this.settings;
            AdConstants.canShowAd = false;
            // Unlike the failure path, the task posted after the same delay is TaskRunnable(1),
            // not DelayedReset. canShowAd was set false just before.
            new Handler().postDelayed(new TaskRunnable(1), AdUtils.toLong(appConfig) * 1000);
        }
    }

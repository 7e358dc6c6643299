/*
 * Facebook interstitial listener with two modes, chosen by constructor. The five-argument
 * constructor serves the fallback chain from RetryLoadCallback. In that mode, a closed ad
 * dismisses the dialog, notifies the close listener and starts the canShowAd cooldown, while an
 * error hands activity and listener to AdFlowHelper.handleLoadFailure instead. The four-argument
 * constructor carries an intent: any close or error then starts that activity, finishes the
 * current one and creates an AppOpenManager for the application.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import adflow.AdFlowHelper;
import com.ads.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import kotlin.jvm.internal.Intrinsics;

    /**
     * Listener for the Facebook interstitial loaded after the fallback failed; it is the last step
     * of the chain. Every outcome dismisses the dialog, and on error control passes to
     * AdFlowHelper.handleLoadFailure.
     * Built for the splash (with an intent), it shows the ad as soon as it loads. On dismiss or
     * error it opens the target activity and builds a new AppOpenManager.
     */
    public final class InterstitialListener implements InterstitialAdListener {
        public final Activity activity;
        public final LoadingAdDialog dialog;
        public final InterstitialAd interstitialAd;
        public final AdConfig settings;
        public final InterstitialAds.AdClosedListener targetFragment;
        /**
         * These three fields are set only by the intent constructor; the other constructor leaves
         * them null or false. A non-null $intent is what selects intent mode in the callbacks.
         */
        public final AdsApplication $callback;
        public final boolean $finishAfterLaunch;
        public final Intent $intent;

        /**
         * dialog must be non-null here, since onError and onInterstitialDismissed call isShowing
         * on it without a check.
         */
        public InterstitialListener(LoadingAdDialog dialog, InterstitialAds.AdClosedListener targetFragment, AdConfig settings, Activity activity, InterstitialAd interstitialAd) {
            this.dialog = dialog;
            this.targetFragment = targetFragment;
            this.settings = settings;
            this.activity = activity;
            this.interstitialAd = interstitialAd;
            this.$callback = null;
            this.$finishAfterLaunch = false;
            this.$intent = null;
        }

        /**
         * Leaves dialog, settings and targetFragment null; the callbacks that use them run only
         * when $intent is null.
         */
        public InterstitialListener(Activity context, Intent intent, AdsApplication callback, InterstitialAd interstitialAd) {
            this.$finishAfterLaunch = true;
            this.activity = context;
            this.$intent = intent;
            this.$callback = callback;
            this.interstitialAd = interstitialAd;
            this.dialog = null;
            this.targetFragment = null;
            this.settings = null;
        }

        /** The splash path: the intent is started before finish(), then resume ads start. */
        private void launchNext() {
            if (this.$finishAfterLaunch) {
                this.activity.startActivity(this.$intent);
                this.activity.finish();
            } else {
                this.activity.startActivity(this.$intent);
            }

            // launchCount is set to 1, not incremented.
            AdLauncher.launchCount = 1;
            AppOpenManager.isLoading = false;
            AdsApplication application = this.$callback;
            // Throws NullPointerException when no application was passed, after the activity has
            // already been started.
            Intrinsics.checkNotNull(application);
            new AppOpenManager(application);
        }

        @Override
        public void onAdClicked(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            Intrinsics.checkNotNullParameter(adError, "adError");
            // In intent mode an error still moves on to the target activity.
            if (this.$intent != null) {
                launchNext();
                return;
            }
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            AppOpenManager.isLoading = false;
            // The close listener is not called here; it goes to AdFlowHelper.handleLoadFailure
            // together with the activity.
            AdFlowHelper.handleLoadFailure(this.activity, this.targetFragment);
            final AdConfig appConfig = this.settings;
            AdConstants.canShowAd = false;
            new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(appConfig) * 1000);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            if (!this.interstitialAd.isAdLoaded()) {
                return;
            }
            if (this.interstitialAd.isAdInvalidated()) {
                // An invalidated ad takes the error path, so in intent mode it still launches the
                // target activity.
                onError(ad, AdError.INTERNAL_ERROR);
                return;
            }
            if (this.$intent != null) {
                this.interstitialAd.show();
                return;
            }
            // Only chain mode sets isLoading before showing; intent mode leaves it until
            // launchNext clears it.
            AppOpenManager.isLoading = true;
            this.interstitialAd.show();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            if (this.$intent != null) {
                launchNext();
                return;
            }
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            InterstitialAds.AdClosedListener adClosedListener = this.targetFragment;
            if (adClosedListener != null) {
                adClosedListener.onAdClosed();
            }
            AppOpenManager.isLoading = false;
            final AdConfig appConfig = this.settings;
            AdConstants.canShowAd = false;
            // Cooldown of AdUtils.toLong(settings) seconds, e.g. 10 gives 10000 ms, before
            // DelayedReset(1) sets canShowAd true.
            new Handler().postDelayed(new DelayedReset(1), AdUtils.toLong(appConfig) * 1000);
        }
    }

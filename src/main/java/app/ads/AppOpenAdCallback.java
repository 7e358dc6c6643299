/*
 * Keeps AppOpenManager in step with an app-open ad: showing sets isLoading, and dismissal clears
 * the spent ad and the flag, then requests another.
 */
package app.ads;

import com.ads.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;


/**
 * Simple ad callback that resets the app-open state.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // Both values are reset before loadAd, so the next request starts with no ad held and no
        // show in progress.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isLoading = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        AppOpenManager.isLoading = true;
    }

    /**
     * A failed show leaves appOpenAd and isLoading as they were.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
    }
}

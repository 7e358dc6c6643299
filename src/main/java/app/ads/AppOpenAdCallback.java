package app.ads;

import com.ads.AppOpenManager;

import d.a_2;
import o8.b_2;

/**
 * Simple ad callback that resets the app-open state.
 */
public final class AppOpenAdCallback extends a_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Clears the held ad and the shared loading flag first, so loadAd starts from an empty state.
     */
    @Override
    public final void k() {

        appOpenManager.appOpenAd = null;
        AppOpenManager.isLoading = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void p() {

        // isLoading is static, shared with AdCloseCallback and every AppOpenManager instance.
        AppOpenManager.isLoading = true;
    }

    @Override
    public final void m(b_2 error) {
    }
}

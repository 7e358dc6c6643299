package app.ads;

import android.os.Handler;

import com.ads.AppOpenManager;

import d.a_2;
import o8.b_2;

/**
 * Ad callback that dismisses a progress dialog and notifies on close/failure.
 */
public final class AdCloseCallback extends a_2 {

    public final LoadingDialog progressDialog;
    public final AdManager.AdClosedListener listener;
    public final AdConfig delayConfig;

    public AdCloseCallback(LoadingDialog progressDialog,
                           AdManager.AdClosedListener listener,
                           AdConfig delayConfig) {
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.delayConfig = delayConfig;
    }

    @Override
    public final void n() {

    }

    /**
     * Dismisses the dialog and notifies the listener before the flags are cleared. AdCounter stays
     * disabled until AdFlagEnableTaskB runs after the configured delay.
     */
    @Override
    public final void k() {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AppOpenManager.isLoading = false;
        AdCounter.isEnabled = false;
        final Handler handler = new Handler();
        // AdDelay gives seconds, so it is converted to milliseconds: 5 gives 5000. new Handler()
        // binds to the calling thread's Looper.
        handler.postDelayed(new AdFlagEnableTaskB(0),
                AdDelay.getDelaySeconds(delayConfig) * 1000);
    }

    /**
     * Same cleanup as k, but it also drops AdHolder.ad, and AdFlagEnableTaskA re-enables the flag.
     */
    @Override
    public final void m(b_2 error) {
        AdHolder.ad = null;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        AdCounter.isEnabled = false;
        AppOpenManager.isLoading = false;
        final Handler handler = new Handler();
        handler.postDelayed(new AdFlagEnableTaskA(0),
                AdDelay.getDelaySeconds(delayConfig) * 1000);
    }

    @Override
    public final void p() {
        AdHolder.ad = null;
        AppOpenManager.isLoading = true;
    }
}

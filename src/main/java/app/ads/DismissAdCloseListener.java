/*
 * Turns a dialog's dismissal, by any route, into an onAdClosed call, so the flow waiting on an ad
 * can resume.
 */
package app.ads;

import android.content.DialogInterface;

/**
 * Dispatches {@link InterstitialAds.AdClosedListener#onAdClosed()} when a dialog is dismissed.
 */
public final class DismissAdCloseListener implements DialogInterface.OnDismissListener {

    public final InterstitialAds.AdClosedListener listener;

    public DismissAdCloseListener(InterstitialAds.AdClosedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null listener is allowed and makes dismissal a no-op.
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}

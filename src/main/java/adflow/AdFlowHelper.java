package adflow;

import android.app.Activity;

import app.ads.InterstitialAds;

/** Last step after every ad network failed: the flow goes on. */
public final class AdFlowHelper {

    public static void handleLoadFailure(Activity activity, InterstitialAds.AdClosedListener listener) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}

package adnotifier;

import android.app.Activity;

/** Native-ad preload for the splash. No native ad network answers here, so nothing is held. */
public final class AdNotifier {

    public static void notifyAd(Activity activity, String nativeAdId) {
    }
}

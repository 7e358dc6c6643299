package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Static ad state: the can-show flag that the cooldown sets back, the interval and slot counters,
 * and the promo link opener.
 */
public final class AdConstants {

    public static boolean canShowAd = true;
    public static int backCounter;
    public static int forwardCounter;
    public static int altCounter = 1;
    public static int adIndex;
    public static int index;
    public static int interstitialLoadCount;
    public static int backupLoadCount;
    public static int interstitialCount;
    public static int retryInterstitialCount;
    public static int showCountA;
    public static int showCountB;
    public static int nativeAdCount;
    public static int firstCount;
    public static int secondCount;

    /** Opens the promo link ("Qureka_URL") in the browser; does nothing when it is empty. */
    public static void onButtonClick(Context context) {
        String url = context.getSharedPreferences("USER PREFS", 0).getString("Qureka_URL", "");
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }

    /** The house ad after a back move; the flow has already gone on. */
    public static void showClickBackCountDownTimer(Context context) {
    }

    /** The house ad after a forward move; the flow has already gone on. */
    public static void showDownLoadForwardCountDownTimer(Context context) {
    }
}

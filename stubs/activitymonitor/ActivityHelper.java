// Plain stand-in for a Facebook SDK internal, under its recovered name activitymonitor.ActivityHelper (dead code in the app).
package activitymonitor;

import android.app.ActivityManager;

public final class ActivityHelper {
    public static long interval;

    public static void checkProcessState(ActivityManager activityManager) {
    }
}

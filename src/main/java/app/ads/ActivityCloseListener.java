/*
 * Reacts to an interstitial ad being closed by starting the stored intent from the stored
 * activity. The constructor always sets $finishAfterClose to true, so each close also finishes
 * that activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

public final class ActivityCloseListener implements InterstitialAds.AdClosedListener {
    public final Activity $activity;
    public final boolean $finishAfterClose;
    public final Intent $intent;

    public ActivityCloseListener(Activity activity, Intent intent) {
        this.$activity = activity;
        this.$finishAfterClose = true;
        this.$intent = intent;
    }

    @Override
    public final void onAdClosed() {
        if (this.$finishAfterClose) {
            this.$activity.startActivity(this.$intent);
            this.$activity.finish();
        } else {
            this.$activity.startActivity(this.$intent);
        }
    }
}

/*
 * Runnable posted for later that acts on its action code: codes 0, 1 and 2 set
 * AdConstants.canShowAd back to true, code 3 only reads a static receiver value, and any other
 * code shows a toast.
 */
package app.ads;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DelayedAction implements Runnable {
    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AdConstants.canShowAd = true;
                return;
            case 1:
                AdConstants.canShowAd = true;
                return;
            case 2:
                AdConstants.canShowAd = true;
                return;
            case 3:
                {
                    // only reads the receiver's static value
                    int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            default:
                // Reached for any code outside 0 to 3, negatives included.
                Toaster.show("Something Wrong Can't Save This Audio Please Try Again", 0);
                return;
        }
    }

    public DelayedAction(int action) {
        this.action = action;
    }
}

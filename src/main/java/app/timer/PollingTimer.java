/*
 * Drives a repeating tick on a java.util.Timer background thread, so onTick never runs on the UI
 * thread. The listener is read at every tick, which lets it be swapped or cleared while the timer
 * runs. stopTimer can be called repeatedly, since it nulls the field after cancelling.
 */
package app.timer;

import java.util.Timer;
import java.util.TimerTask;

public final class PollingTimer {

    public TickListener listener;

    public Timer timer;

    public final void stopTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }

    // Notifies the listener right away and then every 100 ms
    public final void startTimer() {
        // Cancelling first keeps at most one timer running per instance when startTimer is called
        // twice.
        stopTimer();
        Timer timer = new Timer();
        this.timer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                TickListener tickListener = PollingTimer.this.listener;
                if (tickListener != null) {
                    tickListener.onTick();
                }
            }
        }, 0L, 100L);
    }

    public interface TickListener {
        void onTick();
    }
}

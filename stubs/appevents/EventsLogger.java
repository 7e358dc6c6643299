// Plain stand-in for a Facebook SDK internal, under its recovered name appevents.EventsLogger (dead code in the app).
package appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class EventsLogger {
    public static ScheduledThreadPoolExecutor backgroundExecutor;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public FlushBehavior getFlushBehavior() {
            return FlushBehavior.AUTO;
        }
    }
}

// Plain stand-in for a Facebook SDK internal, under its recovered name analytics.AnalyticsHolder (dead code in the app).
package analytics;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsHolder {
    public static final String TAG = "";
    public static final Registry registry = new Registry();

    public static final class Registry {
        public Set<ListenerEntry> getRegisteredListeners() {
            return new HashSet<>();
        }
    }
}

// Plain stand-in for a Facebook SDK internal, under its recovered name tracking.EventTracker (dead code in the app).
package tracking;

public final class EventTracker {
    public static void setEnabled(String key, boolean enabled) {
    }
}

// Plain stand-in for a Facebook SDK internal, under its recovered name analytics.ListenerEntry (dead code in the app).
package analytics;

public final class ListenerEntry {
    public String key = "";
}

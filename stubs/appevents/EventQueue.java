// Plain stand-in for a Facebook SDK internal, under its recovered name appevents.EventQueue (dead code in the app).
package appevents;

public final class EventQueue {
    public static String tag = "";
    public static Object scheduledFlush;

    public static void flush(FlushReason reason) {
    }
}

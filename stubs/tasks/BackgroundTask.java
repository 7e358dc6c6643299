// Plain stand-in for a Facebook SDK internal, under its recovered name tasks.BackgroundTask (dead code in the app).
package tasks;

public final class BackgroundTask {
    public static final BackgroundTask INSTANCE = new BackgroundTask();
}

// Plain stand-in for a Facebook SDK internal, under its recovered name integrity.IntegrityManager (dead code in the app).
package integrity;

public final class IntegrityManager {
    public static final IntegrityManager INSTANCE = new IntegrityManager();
    public static boolean enabled;
    public static boolean sampleEnabled;
}

// Plain stand-in for a Facebook SDK internal (settings manager), under its recovered name w5.r_2 (dead code in the app).
package w5;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class r_2 {
    public static r_2 a;
    public static final ConcurrentLinkedQueue<Object> f = new ConcurrentLinkedQueue<>();

    public static void c() {
    }

    public static p_2 f(String applicationId, boolean forceRequery) {
        return null;
    }
}

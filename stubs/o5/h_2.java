// Plain stand-in for a Facebook SDK internal, under its recovered name o5.h_2 (dead code in the app).
package o5;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h_2 {
    public static h_2 a;
    public static final AtomicBoolean b = new AtomicBoolean();

    public static void a() {
    }
}

// Plain stand-in for a Facebook SDK internal (SDK context holder), under its recovered name f5.u_2 (dead code in the app).
package f5;

import android.content.Context;

import java.util.concurrent.Executor;

public final class u_2 {
    public static u_2 a;

    public static Context a() {
        return null;
    }

    public static String b() {
        return "";
    }

    public static Executor c() {
        return null;
    }

    public static void i(Object behavior) {
    }
}

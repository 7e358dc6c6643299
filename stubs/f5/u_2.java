// Plain stand-in for a Facebook SDK internal (SDK context holder), under its recovered name f5.u_2 (dead code in the app).
package f5;

import android.content.Context;

public final class u_2 {
    public static Context a() {
        return null;
    }

    public static String b() {
        return "";
    }

    public static void i(Object behavior) {
    }
}

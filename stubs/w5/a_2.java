// Plain stand-in for a Facebook SDK internal (attribution identifiers), under its recovered name w5.a_2 (dead code in the app).
package w5;

import android.content.Context;

public final class a_2 {
    public static a_2 f;
    public boolean e;

    public static final class a_3 {
        public static a_2 a(Context context) {
            return null;
        }
    }
}

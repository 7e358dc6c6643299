// Plain stand-in for a Firebase platform internal, under its recovered name xd.f_2 (dead code in the app).
package xd;

import android.content.Context;

public final class f_2 {
    public interface a_2 {
        String a(Context context);
    }
}

// Plain stand-in for a Facebook SDK internal (instrument report folder), under its recovered name y9.a_2 (dead code in the app).
package y9;

import java.io.File;

public final class a_2 {
    public static File m() {
        return null;
    }
}

// Plain stand-in for a Facebook SDK internal (instrument report data), under its recovered name y5.b_2 (dead code in the app).
package y5;

import java.io.File;

public final class b_2 {
    public b_2(File file) {
    }

    public boolean b() {
        return false;
    }
}

// Plain stand-in for a Facebook SDK internal (report file filter), under its recovered name y5.e_2 (dead code in the app).
package y5;

import java.io.File;
import java.io.FilenameFilter;

public final class e_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}

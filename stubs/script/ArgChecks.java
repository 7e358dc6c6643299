// Plain stand-in for a Google Mobile Ads script-interpreter internal (argument checks), under its recovered name script.ArgChecks (dead code in the app).
package script;

import java.util.List;

public final class ArgChecks {
    public static void requireMin(String name, int min, List<?> args) {
    }

    public static void requireMax(String name, int max, List<?> args) {
    }
}

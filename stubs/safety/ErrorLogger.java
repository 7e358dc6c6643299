// Plain stand-in for a Facebook SDK internal, under its recovered name safety.ErrorLogger (dead code in the app).
package safety;

public final class ErrorLogger {
    public static boolean isBlocked(Object o) {
        return false;
    }

    public static void report(Object o, Throwable t) {
    }
}

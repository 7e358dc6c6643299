// Plain stand-in for a Facebook SDK internal, under its recovered name errorhandling.ErrorLogger (dead code in the app).
package errorhandling;

public final class ErrorLogger {
    public static boolean isDisabled(Object o) {
        return false;
    }

    public static void log(Object o, Throwable t) {
    }
}

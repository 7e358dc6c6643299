// Plain stand-in for a Google Mobile Ads logger, under its recovered name logging.AdLog (dead code in the app).
package logging;

public final class AdLog {
    public static void error(String message) {
    }
}

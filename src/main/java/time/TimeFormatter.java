/*
 * Formats a millisecond count as a clock string for display.
 */
package time;

import java.util.Locale;

public final class TimeFormatter {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String format(int ms) {
        // Negative input counts as zero; e.g. 3725000 ms gives 3725 s and 1 hour, so "1:02:05".
        int seconds = Math.max(ms, 0) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

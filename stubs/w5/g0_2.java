// Plain stand-in for a Facebook SDK internal (utility checks), under its recovered name w5.g0_2 (dead code in the app).
package w5;

public final class g0_2 {
    public static boolean x() {
        return false;
    }
}

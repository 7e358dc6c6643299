// Plain stand-in for a Facebook SDK internal (utility checks), under its recovered name f5.q0_2 (dead code in the app).
package f5;

public final class q0_2 {
    public static boolean b() {
        return false;
    }
}

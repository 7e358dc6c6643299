// Plain stand-in for a Facebook SDK internal (crash shield flag holder), under its recovered name f6.b_2 (dead code in the app).
package f6;

public final class b_2 {
    public static boolean D;
}

// Plain stand-in for a Facebook SDK internal, under its recovered name k5.d_2 (dead code in the app).
package k5;

public final class d_2 {
    public static Object b = "";
}

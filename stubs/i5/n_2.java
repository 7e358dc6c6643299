// Plain stand-in for a Facebook SDK internal, under its recovered name i5.n_2 (dead code in the app).
package i5;

public final class n_2 {
    public static int a;
}

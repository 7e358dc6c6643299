// Plain stand-in for a Facebook SDK internal, under its recovered name i5.i_2 (dead code in the app).
package i5;

public final class i_2 {
    public static void b(Object o) {
    }
}

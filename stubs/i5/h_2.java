// Plain stand-in for a Facebook SDK internal, under its recovered name i5.h_2 (dead code in the app).
package i5;

public final class h_2 {
    public static Object c;
}

// Plain stand-in for a Facebook SDK internal (argument checks), under its recovered name w5.h0 (dead code in the app).
package w5;

public final class h0 {
    public static void c(Object value) {
    }
}

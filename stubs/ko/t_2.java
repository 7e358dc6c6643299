// Plain stand-in for a Kotlin runtime helper, under its recovered name ko.t_2 (dead code in the app).
package ko;

public final class t_2 {
    public static void i(Throwable t) {
    }
}

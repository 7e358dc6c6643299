// Plain stand-in for a Facebook SDK internal (crash shield), under its recovered name b6.a_2 (dead code in the app).
package b6;

public final class a_2 {
    public static boolean b;

    public static boolean b(Object o) {
        return false;
    }

    public static void a(Object o, Throwable t) {
    }
}

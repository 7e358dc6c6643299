// Plain stand-in for a Facebook SDK internal (thread check), under its recovered name d6.a_2 (dead code in the app).
package d6;

public final class a_2 {
    public static int a;
}

// Plain stand-in for a Facebook SDK internal, under its recovered name j5.a_2 (dead code in the app).
package j5;

public final class a_2 {
    public static a_2 a;
    public static boolean b;
}

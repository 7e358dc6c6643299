// Plain stand-in for a Facebook SDK internal, under its recovered name o5.d_2 (dead code in the app).
package o5;

public final class d_2 {
    public static d_2 a = new d_2();

    public void a() {
    }
}

// Plain stand-in for a Facebook SDK internal (instrument upload callback), under its recovered name y5.a_2 (dead code in the app).
package y5;

public final class a_2 {
    public a_2(int kind, b_2 data) {
    }
}

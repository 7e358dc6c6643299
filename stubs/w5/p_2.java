// Plain stand-in for a Facebook SDK internal (settings), under its recovered name w5.p_2 (dead code in the app).
package w5;

public final class p_2 {
    public String k;
}

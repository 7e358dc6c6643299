// Plain stand-in for a Google datatransport internal, under its recovered name z6.d0_2 (dead code in the app).
package z6;

public final class d0_2 {
    public interface a_2 {
        void a();

        void y(int value);
    }
}

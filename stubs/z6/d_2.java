// Plain stand-in for a Google datatransport SynchronizationGuard, under its recovered name z6.d_2 (dead code in the app).
package z6;

public final class d_2 {
    public interface b_2 {
        void a(d0_2.a_2 callback);
    }
}

// Plain stand-in for a Google datatransport SQLiteEventStore, under its recovered name v6.v (dead code in the app).
package v6;

public final class v {
    public static l6.b_2 n;

    public interface a_2 {
        Object apply(Object input);
    }
}

// Plain stand-in for a Kotlin coroutines internal (segment), under its recovered name segments.Segment (dead code in the app).
package segments;

public class Segment extends ListNode {
    public long id;

    public boolean isRemoved() {
        return false;
    }

    public void remove() {
    }
}

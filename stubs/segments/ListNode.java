// Plain stand-in for a Kotlin coroutines internal (concurrent linked list node), under its recovered name segments.ListNode (dead code in the app).
package segments;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ListNode {
    public static final AtomicReferenceFieldUpdater<ListNode, Object> NEXT = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "next");

    public volatile Object next;
}

// Plain stand-in for kotlinx.coroutines.channels.SendChannel (kotlinx-coroutines is not on the class path), under its recovered name vo.l_2: b = trySend.
package vo;

public interface l_2<E> {
    /** Sends without waiting: kotlin.Unit on success, an e_2.b_2 (Failed) or e_2.a_2 (Closed) otherwise. */
    Object b(E element);
}

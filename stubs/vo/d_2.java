// Plain stand-in for kotlinx.coroutines.channels.Channel (kotlinx-coroutines is not on the class path), under its recovered name vo.d_2: a = receive.
package vo;

import kotlin.coroutines.Continuation;

public interface d_2<E> extends l_2<E> {
    /** Receives: the element, or COROUTINE_SUSPENDED and the continuation is resumed with it later. */
    Object a(Continuation<? super E> continuation);
}

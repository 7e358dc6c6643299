// Plain stand-in for kotlinx.coroutines.channels.ChannelKt's Channel(CONFLATED) factory (kotlinx-coroutines is not on the class path), under its recovered name b7.t_2: b() makes a conflated channel.
package b7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import vo.d_2;

public final class t_2 {
    private t_2() {
    }

    public static <E> d_2<E> b() {
        return new Conflated<>();
    }

    private static final class Conflated<E> implements d_2<E> {
        private static final Object EMPTY = new Object();
        private Object value = EMPTY;
        private Continuation<? super E> waiting;

        @Override
        @SuppressWarnings("unchecked")
        public Object b(E element) {
            Continuation<? super E> resume;
            synchronized (this) {
                resume = waiting;
                waiting = null;
                if (resume == null) {
                    value = element;
                }
            }
            if (resume != null) {
                resume.resumeWith(element);
            }
            return Unit.INSTANCE;
        }

        @Override
        public synchronized Object a(Continuation<? super E> continuation) {
            if (value != EMPTY) {
                Object element = value;
                value = EMPTY;
                return element;
            }
            waiting = continuation;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    }
}

/*
 * Lazily maps each element of a source sequence through a function: every iterator() call builds a
 * TransformIterator over a newly requested upstream iterator, and each next() pulls one source
 * element and transforms it only then.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TransformSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public TransformSequence(Sequence source, Function1 transform) {
        this.source = (Sequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    //Transform sequence elements to other elements
    @Override
    public final Iterator<R> iterator() {

        final class TransformIterator implements Iterator<R>, KMappedMarker {
            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            /**
             * Obtained when the iterator is built; hasNext and next both delegate to it, so the
             * mapped sequence ends exactly when the source does.
             */
            public final Iterator<T> upstream = TransformSequence.this.source.iterator();

            @Override
            public R next() {
                return TransformSequence.this.transform.invoke(this.upstream.next());
            }

            @Override
            public boolean hasNext() {
                return this.upstream.hasNext();
            }
        }

        return new TransformIterator();
    }
}

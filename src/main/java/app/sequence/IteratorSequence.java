/*
 * Wraps one iterator as a Kotlin Sequence; each iterator() call returns that same object, so it
 * can be traversed only once.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

//Sequence backed by a single iterator
public final class IteratorSequence implements Sequence<Object> {
    public final Iterator wrapped;

    public IteratorSequence(Iterator wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.wrapped;
    }
}

package app.sequence;

import java.util.Iterator;

import marker.MappedMarker;

import source.SourceSequence;

/**
 * Lets a sequence be used as an Iterable. Each iterator() call delegates to it.
 */
public final class SequenceIterable implements Iterable<Object>, MappedMarker {
    public final ElementSequence sequence;

    public SequenceIterable(SourceSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}

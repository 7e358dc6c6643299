package app.sequence;

import java.util.ArrayList;
import java.util.List;

import runtime.CollectionUtils;

public final class SequencesKt extends SequenceBase {
    //Get list from sequence
    public static final List toList(ElementSequence sequence) {
        // Copies every element in iteration order. CollectionUtils.optimizeList decides the
        // returned list.
        ArrayList destination = new ArrayList();
        for (Object element : sequence) {
            destination.add(element);
        }
        return CollectionUtils.optimizeList((List) destination);
    }
}

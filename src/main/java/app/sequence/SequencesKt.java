/*
 * Drains a sequence into a list in iteration order, collecting into an ArrayList first and then
 * letting Kotlin's optimizeReadOnlyList shrink the result when it has zero or one element.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.List;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequencesKt extends SequenceBase {
    //Get list from sequence
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            destination.add(iterator.next());
        }
        return CollectionsKt.optimizeReadOnlyList((List) destination);
    }
}

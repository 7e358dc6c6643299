/*
 * Holds a merge-more view and a start/end pair fixed at construction. The listener is assigned
 * separately, and its interface declares no methods.
 */
package app.merge;

import mergemore.MergeMoreView;

public final class MergeMoreController {
    public final int end;
    public MergeMoreListener listener;
    public final int start;
    public final MergeMoreView view;

    public MergeMoreController(MergeMoreView view, int start, int end) {
        this.view = view;
        this.start = start;
        this.end = end;
    }

    public interface MergeMoreListener {
    }
}

package mergemore;

/** The merge item's "more" dialog, closed after a move or a removal. */
public interface MergeMoreView {
    void close();
}

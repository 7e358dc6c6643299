package state;

/** The drag-state flags a row holder keeps. */
public final class ItemState {
    public int orientation;
}

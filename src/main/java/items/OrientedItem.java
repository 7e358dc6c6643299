package items;

/** A row holder that keeps drag-state flags. */
public interface OrientedItem {
    int getOrientation();

    void setOrientation(int orientation);
}

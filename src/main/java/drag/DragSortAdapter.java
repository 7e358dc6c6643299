package drag;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows can be reordered by dragging a handle. */
public interface DragSortAdapter<VH extends RecyclerView.ViewHolder> {
    void onDragStart();

    void onMove(int fromPosition, int toPosition);

    void onDragStop();

    void onDragEnded(VH holder);

    boolean canDrop(VH holder, int x, int y);
}

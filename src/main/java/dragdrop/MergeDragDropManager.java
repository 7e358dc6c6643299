/*
 * Lets the merge list's rows be reordered by long-press drag. createWrappedAdapter records the
 * adapter as Draggable when it implements that interface, attachRecyclerView installs an
 * ItemTouchHelper whose onMove calls it, and release undoes both.
 */
package dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Long-press drag to reorder the merge list; the adapter moves the item in its list. */
public final class MergeDragDropManager {
    public ItemTouchHelper touchHelper;
    public Draggable draggable;
    public boolean itemMoveEnabled = true;

    public interface Draggable {
        void moveItem(int from, int to);
    }

    public final WrappedAdapter createWrappedAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof Draggable) {
            draggable = (Draggable) adapter;
        }
        return new WrappedAdapter(adapter);
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        // Vertical drags only; swipe directions are 0, so onSwiped never fires.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                // Read at each long press, so setItemMoveEnabled takes effect on the next gesture.
                return itemMoveEnabled;
            }

            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Without a Draggable adapter nothing moves and the gesture swaps no rows.
                if (draggable == null) {
                    return false;
                }
                // The row moves on screen only when the adapter reports the move, which
                // WrappedAdapter passes on.
                draggable.moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public final void setItemMoveEnabled(boolean enabled) {
        itemMoveEnabled = enabled;
    }

    public final void release() {
        if (touchHelper != null) {
            // Detaching removes the helper's listeners; attach again to reuse it.
            touchHelper.attachToRecyclerView(null);
            touchHelper = null;
        }
        draggable = null;
    }
}

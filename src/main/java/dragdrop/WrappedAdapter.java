/*
 * Presents another adapter unchanged to the RecyclerView: items, view types and holders come from
 * it, and its change notifications are re-sent from the wrapper so the list updates. Positions map
 * one to one, so a position from either adapter means the same row.
 */
package dragdrop;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter as handed to the RecyclerView by MergeDragDropManager: every call goes to it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class WrappedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter adapter;

    public WrappedAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Without this observer, inner changes would never reach the RecyclerView, which watches
        // only the wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView's notifyItemMoved reports itemCount 1, so from and to describe the
                // whole move.
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are built by the inner adapter, hence the raw types.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }
}

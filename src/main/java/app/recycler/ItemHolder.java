package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import state.ItemState;

import items.OrientedItem;

/**
 * Base class for {@link RecyclerView.ViewHolder} that keeps its orientation
 * in an {@link ItemState}
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder implements OrientedItem {

    /**
     * Holds the orientation that getOrientation returns and setOrientation writes; each holder has
     * exactly one, and it is never replaced.
     */
    public final ItemState state = new ItemState();

    public ItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final int getOrientation() {
        return state.orientation;
    }

    @Override
    public final void setOrientation(int orientation) {
        state.orientation = orientation;
    }

}

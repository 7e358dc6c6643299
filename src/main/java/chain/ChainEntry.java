package chain;

import androidx.recyclerview.widget.RecyclerView;

/** One adapter on a path of wrapped adapters. */
public final class ChainEntry {
    public final RecyclerView.Adapter node;

    public ChainEntry(RecyclerView.Adapter node) {
        this.node = node;
    }
}

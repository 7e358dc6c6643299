package chain;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter and position one step down a wrapper. */
public final class ChainResult {
    public RecyclerView.Adapter node;
    public int step = -1;
}

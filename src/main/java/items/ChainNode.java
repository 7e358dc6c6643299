package items;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter that can sit on a path of wrapped adapters. */
public abstract class ChainNode<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}

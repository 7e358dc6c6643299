package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import chain.ChainEntry;
import chain.ChainLinker;
import chain.ChainList;
import chain.ChainResult;

import items.ChainNode;
import items.MergePresenter;

/**
 * Utility that searches the parent chain of an item
 */
public final class ParentChain {

    /**
     * Returns the first MergePresenter in the chain from start upward, with start itself checked
     * first, or null when the walk fails or none is found.
     */
    public static Object findAncestorOfType(ChainNode start, int step) {
        Object result = null;
        ChainList parents = new ChainList();

        if (collectParents(start, null, null, step, parents) != -1) {
            for (Object item : parents.entries) {
                ChainEntry link = (ChainEntry) item;
                if (MergePresenter.class.isInstance(link.node)) {
                    result = MergePresenter.class.cast(link.node);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Peeks a chain of parent from a given start node in the hierarchy up to the end
     *
     * @param start  the starting node
     * @param end    the node where to stop the search
     * @param type   must be null; any other value makes the search fail
     * @param step   the step to start from when peeking up the hierarchy
     * @param parent list where the parents will be stored
     * @return the terminal step used to reach the end node or -1
     */
    public static int collectParents(
            RecyclerView.Adapter start,
            ChainNode end, Object type,
            int step,
            ChainList parent) {

        ChainResult result = new ChainResult();

        if (parent != null) {
            parent.entries.clear(); // Clear the input if contains any elements
        }

        if (start == null) {
            return -1;
        }

        if (parent != null) {
            ChainEntry p = new ChainEntry(start);
            parent.entries.add(p);
        }

        // Stops when a link reports step -1, when end is reached, or when a node yields no parent.
        while ((step != -1) && (start != end)) {
            if ((start instanceof ChainLinker)) {
                ChainLinker node = (ChainLinker) start;

                // Reset before each call, so a resolveParent that sets nothing reads as failure
                // instead of reusing the previous answer.
                result.node = null;
                result.step = -1;

                node.resolveParent(result, step);

                step = result.step;
                if ((result.node != null) && (step != -1)) {
                    if (parent != null) {
                        ChainEntry p = new ChainEntry(result.node);
                        parent.entries.add(p);
                    }
                }

                // Go up the hierarchy
                start = result.node;

                if (start == null) {
                    break;
                }

            } else {
                // The node is not a ChainLinker, so a required end node cannot be reached
                if (end != null) {
                    step = -1;
                }

                break;
            }
        }

        // With an end node given, stopping anywhere else fails; any non-null type fails too.
        if (((end != null) && (start != end)) || type != null) {
            step = -1;
        }

        // On failure the list is emptied, so callers never see a partial chain.
        if (step == -1 && parent != null) {
            parent.entries.clear();
        }

        return step;
    }

    /**
     * Translates step from the entry holding end back to the entry holding start, letting each
     * earlier node convert it. A null end means the last entry and a null start means the first.
     * Returns -1 when either node is absent, start lies after end, the list is empty, or a
     * translation fails. If start and end are the same entry, step is returned unchanged.
     */
    public static int scrollBetween(ChainList chain, ChainNode end, RecyclerView.Adapter start, int step) {
        List<ChainEntry> communication = chain.entries;
        final int count = communication.size();

        // Anchor to the last by default (= the last element of the list)
        int index_end = (end == null) ? (count - 1) : -1;
        int index_start = (start == null) ? 0 : -1;

        if ((end != null) || (start != null)) {
            for (int i = 0; i < count; i++) {
                ChainEntry node = communication.get(i);

                if ((end != null) && (node.node == end)) {
                    index_end = i;
                }

                if ((start != null) && (node.node == start)) {
                    index_start = i;
                }
            }
        }

        int stepBack = -1;
        if ((index_end != -1)
                && (index_start != -1)) {

            if (index_start <= index_end) {
                int s = step;

                List<ChainEntry> chainNodes = chain.entries;

                int i = index_end;
                while (i > index_start) {
                    ChainEntry from = chainNodes.get(i);
                    ChainEntry to = chainNodes.get(i - 1);

                    // Every node between start and end must be a ChainLinker, or this cast throws
                    // ClassCastException.
                    ChainLinker link = (ChainLinker) to.node;
                    s = link.translateStep(from, s);

                    if (s == -1) {
                        // Stop walking the chain
                        i = index_start;
                    }

                    i--;
                }

                stepBack = s;
            }
        }

        return stepBack;
    }

}

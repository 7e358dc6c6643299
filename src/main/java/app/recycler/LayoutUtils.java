/*
 * Static helpers for a RecyclerView's layout manager and its children. getLayoutType packs the
 * manager kind and direction into one code (0/1 linear, 2/3 grid, 4/5 staggered grid, even codes
 * horizontal), and orientationOf maps any such code back to RecyclerView.HORIZONTAL or VERTICAL.
 * The other methods hit-test children at a point, find the first visible adapter position or
 * child, and copy a child's margins into a Rect. No state is kept, so the methods can be called in
 * any order.
 */
package app.recycler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class LayoutUtils {

    /**
     * Returns the orientation of the specified layout type
     *
     * @param layoutType the layout type
     * @return the actual orientation of the given layout, or -1 for layout type -1
     */
    public static int orientationOf(int layoutType) {
        // Even codes are horizontal and odd codes vertical, so a vertical grid gives 3 from
        // getLayoutType and RecyclerView.VERTICAL here; -1, the code for no known manager, passes
        // straight through.
        switch (layoutType) {
            // Linear (0, 1), grid (2, 3) and staggered grid (4, 5) layout types share the same orientation values
            case 0:
            case 2:
            case 4:
                return RecyclerView.HORIZONTAL;

            case 1:
            case 3:
            case 5:
                return RecyclerView.VERTICAL;

            case -1:
                return -1;

            default:
                // Any other code, for example 6, is rejected instead of being mapped to a guessed
                // orientation.
                throw new IllegalArgumentException(
                        "Unknown layout type (= " + layoutType + ")"
                );
        }
    }

    /**
     * Returns the view holder of the child under the given point
     *
     * @param location the recycler view to search
     * @param x        x coordinate
     * @param y        y coordinate
     * @return a {@link RecyclerView.ViewHolder} at the specified point, or null
     */
    public static RecyclerView.ViewHolder findViewHolderAt(RecyclerView location, float x, float y) {
        View child = null;
        // Children are scanned from the last index down, so where children overlap, the one drawn
        // last (on top) wins; edges count as inside on all four sides.
        for (int i = location.getChildCount() - 1; i >= 0; i--) {
            child = location.getChildAt(i);

            boolean xInBounds = x >= child.getLeft() && x <= child.getRight();
            boolean yInBounds = y >= child.getTop() && y <= child.getBottom();

            if (xInBounds && yInBounds)
                break;

            // Reset so that a loop which ends without a hit leaves null, not the last child
            // checked.
            child = null;
        }

        return (child != null)
                ? location.getChildViewHolder(child)
                : null;
    }

    public static int findFirstVisiblePosition(RecyclerView recyclerView, boolean isCompletelyVisible) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Only Linear Layout manager support
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (isCompletelyVisible) {
                int childIndex;
                int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The position is turned into its view and back again; if no view is found for it,
                // the result is NO_POSITION instead of the raw position.
                View child = (firstPosition != RecyclerView.NO_POSITION)
                        ? linearLayoutManager.findViewByPosition(firstPosition)
                        : null;
                if (child != null)
                    childIndex = linearLayoutManager.getPosition(child);
                else
                    childIndex = RecyclerView.NO_POSITION;

                return childIndex;
            }

            // On this path, partly visible items count as visible.
            return linearLayoutManager.findFirstVisibleItemPosition();
        }

        return RecyclerView.NO_POSITION;
    }

    public static View findVisibleChild(LinearLayoutManager layoutManager, int from, int to) {
        int axis = layoutManager.getOrientation();

        boolean isVertical = (axis == RecyclerView.VERTICAL);
        int boundAxis = (isVertical) ? layoutManager.getHeight() : layoutManager.getWidth();
        // The bounds set the walk direction: from=0, to=5 checks indices 0 to 4 upward, and
        // from=4, to=-1 checks 4 down to 0; from == to checks nothing and returns null.
        int offsetAxis = (to > from) ? 1 : -1;

        View result = null;
        for (int i = from; i != to; i += offsetAxis) {
            View child = layoutManager.getChildAt(i);
            int childStart = (isVertical)
                    ? child.getTop()
                    : child.getLeft();

            int childEnd = (isVertical)
                    ? child.getBottom()
                    : child.getRight();

            // Partial overlap with the range from 0 to the layout size is enough: in a vertical
            // layout 100 high, a child with top -20 and bottom 10 is returned, but one ending
            // exactly at 0 or starting exactly at 100 is skipped.
            if ((childStart < boundAxis) && (childEnd > 0)) {
                result = child;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the layout type used by the current recycler
     *
     * @param recyclerView the view to get the type from
     * @return 0/1 for linear, 2/3 for grid, 4/5 for staggered grid (horizontal/vertical), or -1
     */
    public static int getLayoutType(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int layoutType = -1;

        // GridLayoutManager must be tested before its superclass LinearLayoutManager; in the other
        // order, every grid would be reported as linear 0 or 1.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            layoutType = manager.getOrientation() == GridLayoutManager.HORIZONTAL
                    ? 2
                    : 3;
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            layoutType = manager.getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? 0
                    : 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            layoutType = manager.getOrientation() == StaggeredGridLayoutManager.HORIZONTAL
                    ? 4
                    : 5;
        }

        // Stays -1 when no manager is set or it is none of the three known kinds.
        return layoutType;
    }

    public static int getLayoutOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int orientation = -1;

        // Same manager check as getLayoutType, but it returns the raw orientation, or -1 when no
        // known manager is set.
        if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }

        return orientation;
    }

    public static void inspectLayoutParams(RecyclerView.ViewHolder viewHolder) {
        View child = viewHolder.itemView;
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = new WeakHashMap<>();

        child = ViewCompat.isLaidOut(child) ? child : null;
        if (child == null) {
            return;
        }

        ViewGroup.LayoutParams childParams = child.getLayoutParams();

        if (childParams instanceof StaggeredGridLayoutManager.LayoutParams) {

        } else if (childParams instanceof GridLayoutManager.LayoutParams) {
            int spanSize = ((GridLayoutManager.LayoutParams) childParams).getSpanSize();
        } else if (childParams instanceof RecyclerView.LayoutParams) {

        }
    }

    public static void getItemMargins(View view, Rect outRect) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params without margins, including null params (instanceof is false for null), set all
        // four sides to zero, so outRect is always fully overwritten and its earlier content never
        // matters.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;

            outRect.left = params.leftMargin;
            outRect.right = params.rightMargin;
            outRect.top = params.topMargin;
            outRect.bottom = params.bottomMargin;
        } else {
            outRect.left = outRect.right = outRect.top = outRect.bottom = 0;
        }
    }

}

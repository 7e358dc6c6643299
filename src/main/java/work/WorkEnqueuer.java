/*
 * Starts queuing background work for a context, optionally delayed.
 */
package work;

import android.content.Context;

public interface WorkEnqueuer {
    void beginEnqueueingWork(Context context, boolean delay);
}

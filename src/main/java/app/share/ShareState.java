/*
 * Declares a shared flag with accessors and a suspendable Boolean permission request.
 */
package app.share;

import kotlin.coroutines.Continuation;

public interface ShareState {
    void setShared(boolean value);

    boolean isShared();

    Object requestPermission(Continuation<? super Boolean> completion);
}

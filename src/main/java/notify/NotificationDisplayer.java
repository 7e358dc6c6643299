/*
 * Kotlin suspend-style display call whose Boolean result arrives through the continuation.
 */
package notify;

import ii.d_2;
import kotlin.coroutines.Continuation;

public interface NotificationDisplayer {
   Object displayNotification(d_2 notification, Continuation<? super Boolean> continuation);
}

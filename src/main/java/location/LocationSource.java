/*
 * Location contract in which start and stop take a Continuation and return Object, Kotlin suspend
 * shape, and start resumes with a Boolean.
 */
package location;

import android.location.Location;

import app.callback.SubscriptionHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationSource extends SubscriptionHolder {
    Object start(Continuation<? super Boolean> continuation);

    Object stop(Continuation<? super Unit> continuation);

    Location getLastLocation();

    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object subscriber);

    @Override
    void unsubscribe(Object subscriber);
}

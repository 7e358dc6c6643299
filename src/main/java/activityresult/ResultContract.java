/*
 * Base contract for launching a request and reading its outcome: subclasses build the intent and
 * parse the result code and data, and may answer early through a SynchronousResult.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract<I, O> {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * By default there is no early answer: returns null after rejecting a null context.
     */
    public ResultContract.SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);

    public static final class SynchronousResult<T> {

        public final T value;

        public SynchronousResult(T t) {
            this.value = t;
        }
    }

}

/*
 * Passes a caller-built Intent through unchanged and wraps whatever comes back, result code and
 * data, in an ActivityResult without interpreting either.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ResultContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        Intent input = (Intent) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Returned as is, so the caller's action and extras reach the launch untouched.
        return input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}

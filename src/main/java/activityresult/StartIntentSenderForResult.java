/*
 * Sends an IntentSenderRequest through a launch intent and hands back the raw result code and data
 * as an ActivityResult.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.Intrinsics;

//Activity result
public final class StartIntentSenderForResult extends ResultContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        IntentSenderRequest input = (IntentSenderRequest) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The request travels as an extra under a fixed action, so whatever handles that action
        // must read this same extra key; a null request fails the check above.
        Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // No parsing: the result code is kept even when it is not OK, and the intent may be null.
        return new ActivityResult(resultCode, intent);
    }
}

package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import h.a_2;
import h.g_2;

import ko.j;

//Activity result
public final class StartIntentSenderForResult extends ResultContract {

    /**
     * Wraps the request in an Intent under the androidx intent-sender action and extra. The result
     * keeps the raw code and the returned Intent.
     */
    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        g_2 input = (g_2) o;
        j.e(context, "context");
        j.e(input, "input");
        Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        j.d(intent, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new a_2(resultCode, intent);
    }
}

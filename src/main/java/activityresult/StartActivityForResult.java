package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import h.a_2;

import ko.j;

/**
 * Launches the given Intent unchanged and returns the result code together with the returned
 * Intent.
 */
public final class StartActivityForResult extends ResultContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        Intent input = (Intent) o;
        j.e(context, "context");
        j.e(input, "input");
        return input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new a_2(resultCode, intent);
    }
}

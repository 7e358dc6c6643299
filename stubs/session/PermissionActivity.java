// Plain stand-in for the push SDK's permission activity (com.onesignal.core.activities.PermissionsActivity): asks Android for one permission and hands the answer to the waiting continuation.
package session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.coroutines.Continuation;

public final class PermissionActivity extends Activity {
    public static final String EXTRA_PERMISSION = "permission";
    private static final int REQUEST_CODE = 2;
    private static Continuation<? super Boolean> pending;

    static synchronized void request(Context context, String permission, Continuation<? super Boolean> continuation) {
        pending = continuation;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(new String[]{getIntent().getStringExtra(EXTRA_PERMISSION)}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Continuation<? super Boolean> continuation;
        synchronized (PermissionActivity.class) {
            continuation = pending;
            pending = null;
        }
        SdkSession.report(granted);
        if (continuation != null) {
            continuation.resumeWith(granted);
        }
        finish();
    }
}

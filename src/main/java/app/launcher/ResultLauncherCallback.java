/*
 * When the system delete-all request ends with consent, shows a success toast and reloads the list
 * through a new ResultListPresenter for the activity's action key. A cancelled or null result
 * leaves the list as it was.
 */
package app.launcher;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.audiolist.AudioListActivity;
import app.ui.delete.ResultListPresenter;

/** Answer to the delete-all request: on consent, reload the emptied folder. */
public final class ResultLauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final AudioListActivity activity;

    public ResultLauncherCallback(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(activity, "Delete Success", Toast.LENGTH_SHORT).show();
            new ResultListPresenter(activity, activity.getActionKey()).loader.execute();
        }
    }
}

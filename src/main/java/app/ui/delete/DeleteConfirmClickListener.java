/*
 * This handles the confirm button of a single-track delete dialog. It dismisses the dialog and
 * resolves the track's file path to a MediaStore audio URI. On API 30 and above, it builds a
 * system delete request and launches it through the DeleteState's launcher so that the user
 * confirms. Below API 30, it deletes the file itself and removes the row at
 * DeleteState.requestCode from the adapter's list.
 */
package app.ui.delete;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

import app.audiolist.AudioListActivity;
import app.audiolist.adapter.AudioListAdapter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final DeleteState state;
    public final Dialog dialog;

    public DeleteConfirmClickListener(DeleteState state, Dialog dialog) {
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // With no track, the click only dismisses the dialog.
        if (state.track != null) {
            File f = new File(state.track.path);
            Uri[] uriArr = new Uri[1];
            Context context = v.getContext();
            String absolutePath = f.getAbsolutePath();
            // This finds the MediaStore row whose _data column equals the file's absolute path,
            // asking only for its _id.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id"},
                    "_data=? ",
                    new String[]{absolutePath},
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                uriArr[0] = Uri.withAppendedPath(
                    Uri.parse("content://media/external/audio/media"),
                    "" + cursor.getInt(cursor.getColumnIndex("_id")));
            } else if (f.exists()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                uriArr[0] = context.getContentResolver().insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            } else {
                uriArr[0] = null;
            }
            if (cursor != null) {
                cursor.close();
            }
            // createDeleteRequest takes a collection, so the single URI is wrapped in a list.
            ArrayList arrayList = new ArrayList(Arrays.asList(uriArr));
            int activityRequestCode = DeleteState.requestCode;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30) {
                // Scoped storage: the user has to confirm the deletion
                ActivityResultLauncher<IntentSenderRequest> launcher = state.launcher;
                ContentResolver contentResolver = MusicEditorApplication.getAppContext().getContentResolver();
                PendingIntent pendingIntent;
                // No request is built for a null URI, so nothing is launched and nothing is
                // deleted.
                if (sdkInt >= 30 && uriArr[0] != null) {
                    pendingIntent = MediaStore.createDeleteRequest(contentResolver, arrayList);
                } else {
                    pendingIntent = null;
                }
                if (pendingIntent != null) {
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    // The user's answer arrives in whatever callback the launcher was registered
                    // with; this path does not change the adapter.
                    launcher.launch(new IntentSenderRequest.Builder(intentSender).build());
                }
            } else if (f.exists()) {
                f.delete();
                // requestCode is used as the list index. Because it is static, it holds the value
                // from the most recently built DeleteState.
                AudioListAdapter.items.remove(DeleteState.requestCode);
                state.adapter.notifyItemRemoved(DeleteState.requestCode);
                state.adapter.notifyDataSetChanged();
            }
        }
    }
}

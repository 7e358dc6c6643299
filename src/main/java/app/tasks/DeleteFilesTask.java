/*
 * Deletes the entries directly inside a folder, in a way that depends on the platform version.
 * From API 30 on, it collects a MediaStore audio URI for each entry. It reuses the row whose _data
 * column equals the entry's absolute path, or inserts a new row for it. It then asks MediaStore
 * for a delete request and launches it through the given ActivityResultLauncher for the user to
 * confirm. Below API 30, each entry goes to File.delete. doInBackground always returns null, and
 * exceptions during the scan are swallowed.
 */
package app.tasks;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.io.File;
import java.util.ArrayList;

import background.BackgroundTask;

public final class DeleteFilesTask extends BackgroundTask {

    /**
     * Folder whose direct entries are deleted. Subfolders are not descended into.
     */
    public final String folderPath;
    /**
     * Receives the MediaStore delete request on API 30 and above, and is not used below that.
     */
    public final ActivityResultLauncher<IntentSenderRequest> callback;



    @Override
    public final Object doInBackground( Object[]  voidArr) {

        String folderPath1 = folderPath;

        ActivityResultLauncher<IntentSenderRequest> result = callback;
        Context context;
        File file;
        File[] listFiles2;
        // API 30 and above delete through a MediaStore request that the user confirms, rather than
        // through File.delete.
        if (Build.VERSION.SDK_INT >= 30) {

            context = MusicEditorApplication.getAppContext();
            String filePath;
            Uri videoPath;
            PendingIntent currentPendingRequest = null;
            PendingIntent sPendingIntent;
            // Gathers one content URI per entry. The catch below keeps whatever was added before a
            // failure.
            ArrayList<Uri> mUrisForModification = new ArrayList<Uri>();
            try {
                file = new File(folderPath1);
                boolean folderExst = file.exists();

                if (folderExst) {
                    listFiles2 = file.listFiles();
                    if (listFiles2 != null && listFiles2.length > 0) {
                        for (File i : listFiles2) {

                            boolean filesListExst = i.exists();
                            if (!filesListExst) {
                                continue;
                            }else{

                                filePath = i.getAbsolutePath();

                           // Looks up the audio row whose _data equals the entry's path, fetching
                           // only its _id.
                           Cursor cursor2 = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                                    "_data=? ", new String[]{filePath}, null);

                            if (cursor2 != null && cursor2.moveToFirst()) {
                                int id = cursor2.getInt(cursor2.getColumnIndex(MediaStore.MediaColumns._ID));
                                cursor2.close();
                                videoPath = Uri.withAppendedPath(Uri.parse("content://media/external/audio/media"), "" + id);

                            }else if(!i.exists()){
                                if (cursor2 != null) cursor2.close();
                                // If the entry vanished since the exists check, the list is
                                // dropped and the scan stops.
                                mUrisForModification = null;
                                break;
                            }
                            else {
                                // There is no row yet, so one is inserted with the entry's path to
                                // give it a URI that the delete request can include.
                                if (cursor2 != null) cursor2.close();
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DATA, filePath);
                                videoPath =  context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                            }

                            mUrisForModification.add(videoPath);

                       }}
                    }
                }
            } catch (Exception ex) {
            }

            ContentResolver contentResolver = MusicEditorApplication.getAppContext().getContentResolver();

            // Always true inside this branch. It guards the API 30 call createDeleteRequest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                sPendingIntent = MediaStore.createDeleteRequest(contentResolver, mUrisForModification);
            } else {
                sPendingIntent = null;
            }

            currentPendingRequest = sPendingIntent;

            if (currentPendingRequest != null) {
                // hand the delete confirmation request to the caller
                IntentSender mPendingIntent = currentPendingRequest.getIntentSender();
                // Posted to the main looper so the launcher is called on the UI thread. The user's
                // choice comes back through the launcher's own callback.
                new Handler(Looper.getMainLooper()).post(() -> result.launch(new IntentSenderRequest.Builder(mPendingIntent).build()));
            }
            Log.e("jfoshf","STR----====--->   "+folderPath1);

        }
        else {
            // Below API 30 no confirmation is requested. Each existing entry is deleted on the
            // spot, and the returned boolean is ignored.
            try {
                file = new File(folderPath1);
                boolean folderExst = file.exists();

                if (folderExst) {
                    listFiles2 = file.listFiles();
                    if (listFiles2 != null && listFiles2.length > 0) {
                        for (File i : listFiles2) {

                            boolean filesListExst = i.exists();
                            if (filesListExst) {
                                i.delete();
                            }

                        }
                    }
                }
            } catch (Exception ex) {
            }
        }

        return null;


    }

    /**
     * str is the folder path, and callback is kept for the API 30 delete request.
     */
    public DeleteFilesTask(String str, ActivityResultLauncher<IntentSenderRequest> callback) {
        folderPath = str;
        this.callback = callback;

    }
}

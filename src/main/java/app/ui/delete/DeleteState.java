/*
 * This holds what one single-track delete needs: the track, its source, its list position, the
 * adapter, and the launcher for the system delete request.
 */
package app.ui.delete;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.audiolist.adapter.AudioListAdapter;
import java.util.ArrayList;

import model.AudioFile;
import songmenu.MediaSource;

public final class DeleteState {
    /**
     * The launcher is not final, so it can be replaced after construction, as can the adapter.
     */
    public ActivityResultLauncher<IntentSenderRequest> launcher;
    /**
     * This field is static, so each new DeleteState overwrites it with its second constructor
     * argument, and every reader sees the value from the latest one.
     */
    public static int requestCode;
    public AudioListAdapter adapter;
    public final int position;
    public final MediaSource provider;
    public final AudioFile track;
    /**
     * Read by the delete-all confirmation (app.dialog.DeleteDialogClickListener); nothing sets them.
     */
    public Object host;
    public ArrayList<AudioFile> items;

    public DeleteState(
        MediaSource mediaSource,
        int i,
        AudioFile audioFile,
        int i2,
        AudioListAdapter audioListAdapter,
        ActivityResultLauncher<IntentSenderRequest> resultCallback) {
        this.provider = mediaSource;
        requestCode = i;
        this.track = audioFile;
        this.position = i2;
        this.adapter = audioListAdapter;
        this.launcher = resultCallback;
    }
}

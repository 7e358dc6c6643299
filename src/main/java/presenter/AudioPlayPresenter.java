/*
 * Each call to play opens a new AudioPlayDialog on the held activity for the given file and format
 * string.
 */
package presenter;

import android.app.Activity;

import app.player.dialog.AudioPlayDialog;

import model.AudioFile;

/** Plays a file in the preview dialog. */
public final class AudioPlayPresenter {
    public final Activity activity;

    public AudioPlayPresenter(Activity activity) {
        this.activity = activity;
    }

    public void play(AudioFile audio, String format) {
        new AudioPlayDialog(activity, audio, format).show();
    }
}

/*
 * Holds the edit screen, its audio and a MediaPlayerController, and supplies the listener that
 * carries the controller's events to the screen. Each callback posts its work to a main-looper
 * handler because it changes views or the shared AppState.playing flag. Once prepared, the preview
 * plays and the stop icon shows. Completion and error both clear the flag, release the player and
 * reset the icon, and an error also shows a toast.
 */
package session;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import app.lifecycle2.FinishCheck;
import app.player.MediaPlayerController;
import model.AudioFile;
import state.AppState;
import time.TimeFormatter;

/** One preview of the edited file on the edit screen; player events are shown on the main thread. */
public final class EditSession {
    public final FinishCheck activity;
    public final AudioFile audio;
    /**
     * Not set here, yet every callback below uses it, so it must be assigned before the listener
     * receives events.
     */
    public MediaPlayerController player;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MediaPlayerController.PlayerListener listener = new MediaPlayerController.PlayerListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onPrepared() {
            // The posted code reads the player field when it runs, not when the event arrives, so
            // the current player at that moment is the one used.
            handler.post(() -> {
                player.play();
                AppState.playing = true;
                ((EditAudioActivity) activity).playAudioVolumeButton.setImageResource(R.drawable.ic_stop_);
            });
        }

        @Override
        public void onComplete() {
            handler.post(() -> {
                AppState.playing = false;
                player.release();
                ((EditAudioActivity) activity).resetPlayIcon();
            });
        }

        @Override
        public void onError3() {
            handler.post(() -> {
                EditAudioActivity editAudioActivity = (EditAudioActivity) activity;
                Toast.makeText(editAudioActivity, R.string.audio_play_play_error, Toast.LENGTH_SHORT).show();
                AppState.playing = false;
                player.release();
                editAudioActivity.resetPlayIcon();
            });
        }

        @Override
        public void onPosition(final int position) {
            handler.post(() -> {
                // Each position moves the volume seek bar and sets the start time text, formatted
                // by TimeFormatter.
                EditAudioActivity editAudioActivity = (EditAudioActivity) activity;
                editAudioActivity.playVolumeSeekBar.setProgress(position);
                editAudioActivity.startTimeView.setText(TimeFormatter.format(position));
            });
        }
    };

    public EditSession(FinishCheck activity, AudioFile audio) {
        this.activity = activity;
        this.audio = audio;
    }
}

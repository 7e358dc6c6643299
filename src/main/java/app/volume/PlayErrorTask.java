/*
 * Runs on the main thread when the volume preview player reports an error. It shows a short
 * play-error toast and clears AppState.playing, so the next toggle starts a fresh preview instead
 * of trying to pause.
 */
package app.volume;

import android.widget.Toast;

import state.AppState;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

public final class PlayErrorTask implements Runnable {
    public final VolumePresenter.PlayerListener listener;

    public PlayErrorTask(VolumePresenter.PlayerListener playerListener) {
        this.listener = playerListener;
    }

    @Override
    public final void run() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.audio_play_play_error, 0).show();
        ((VolumeActivity) this.listener.presenter.activity).getClass();
        AppState.playing = false;
    }
}

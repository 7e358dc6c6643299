/*
 * Player callback tied to one audio file. When preparation finishes, it starts the presenter's
 * player. On completion or error, it cancels compression for that file, clears the presenter's
 * compressing flag and asks the activity to refresh its playing state. It reads and writes
 * presenter fields directly rather than going through presenter methods.
 */
package app.compress;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress.CompressActivity;

import model.AudioFile;
import app.player.AudioPlayer;

public final class ConvertCallback
        implements AudioPlayer.PlayerCallback {
    public final CompressPresenter presenter;
    public final AudioFile song;

    public ConvertCallback(CompressPresenter compressPresenter, AudioFile audioFile) {
        super();
        this.presenter = compressPresenter;
        this.song = audioFile;
    }

    @Override
    public final void onComplete() {
        this.presenter.cancelCompression(this.song);
        // A normal finish clears the compressing flag and notifies the view; an error does the
        // same.
        this.presenter.compressing = false;
        ((CompressActivity) this.presenter.compressView).updatePlayingState();
    }

    @Override
    public final void onError2() {
        this.presenter.cancelCompression(this.song);
        this.presenter.compressing = false;
        ((CompressActivity) this.presenter.compressView).updatePlayingState();
    }

    @Override
    public final void onPrepared() {
        // If the presenter holds no player at this point, preparation ends without playback
        // starting.
        AudioPlayer audioPlayer = this.presenter.compressTask;
        if (audioPlayer != null) {
            audioPlayer.play();
        }
    }

    @Override
    public final void onStart() {
    }
}

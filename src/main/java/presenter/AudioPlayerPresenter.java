/*
 * Connects a MediaPlayerController to the dialog's AudioPlayView. The controller is created here
 * with this presenter as its listener, and each player event becomes a view update. Once the file
 * is prepared, playback starts at once, and an error closes the dialog. On completion the player
 * pauses and seeks to zero and the controls reset, so the next play starts from the beginning.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import app.player.MediaPlayerController;
import app.player.dialog.AudioPlayView;
import model.AudioFile;
import time.TimeFormatter;

/** Plays the preview dialog's file and keeps its seek bar, times and play icon current. */
public final class AudioPlayerPresenter implements MediaPlayerController.PlayerListener {
    public final AudioPlayView view;
    public final AudioFile audioFile;
    public final String subtitle;
    public final MediaPlayerController mediaController;

    public AudioPlayerPresenter(AudioPlayView view, AudioFile audioFile, String subtitle) {
        this.view = view;
        this.audioFile = audioFile;
        this.subtitle = subtitle;
        this.mediaController = new MediaPlayerController();
        this.mediaController.listener = this;
    }

    @Override
    public void onStart() {
        view.showPauseIcon();
    }

    @Override
    public void onError3() {
        view.close();
    }

    @Override
    public void onPrepared() {
        mediaController.play();
        view.showPauseIcon();
    }

    @Override
    public void onPosition(int position) {
        if (position >= 0) {
            // Negative positions are skipped. Other positions are posted to the main looper
            // because they change the seek bar and the time text.
            new Handler(Looper.getMainLooper()).post(() -> {
                view.setProgress(position);
                view.setStartTime(TimeFormatter.format(position));
            });
        }
    }

    @Override
    public void onComplete() {
        mediaController.pause();
        mediaController.seekTo(0);
        view.showPlayIcon();
        view.setProgress(0);
        view.setStartTime(TimeFormatter.format(0));
    }
}

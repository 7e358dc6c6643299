/*
 * Connects a StreamPlayer to a VideoPlayDialog. The player is created here with this presenter as
 * its listener, and its events set the dialog's seek bar, start time and play/pause icon.
 * isPrepared works as an ended marker: onComplete sets it, and onPrepared starts playback and the
 * progress timer only while it is false.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.player.StreamPlayer;
import app.player.dialog.VideoPlayDialog;
import model.VideoItem;
import time.TimeFormatter;

/** Plays the video preview dialog's sound and keeps its seek bar, times and play icon current. */
public final class VideoPlayerPresenter implements StreamPlayer.PlayerListener {
    public final VideoPlayDialog view;
    public final VideoItem item;
    public final String subtitle;
    public final StreamPlayer streamPlayer;

    public VideoPlayerPresenter(VideoPlayDialog view, VideoItem item, String subtitle) {
        this.view = view;
        this.item = item;
        this.subtitle = subtitle;
        this.streamPlayer = new StreamPlayer();
        this.streamPlayer.listener = this;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPosition(int position) {
        // Negative positions are ignored. The rest are posted to the main looper because they
        // change views.
        if (position >= 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                view.playSeekBar.setProgress(position);
                view.startTimeView.setText(TimeFormatter.format(position));
            });
        }
    }

    @Override
    public void onError() {
        view.playPauseView.setImageResource(R.mipmap.play_play);
    }

    @Override
    public void onPrepared() {
        // Nothing starts when there is no player or the run has already completed. For example,
        // after onComplete has set isPrepared, a later onPrepared leaves the icon on play.
        if (streamPlayer.player != null && !streamPlayer.isPrepared) {
            streamPlayer.player.start();
            if (streamPlayer.progressTimer != null) {
                streamPlayer.progressTimer.startTimer();
            }
            view.playPauseView.setImageResource(R.mipmap.play_pause);
        }
    }

    @Override
    public void onComplete() {
        // The timer may be absent; when present, it is stopped at the end of playback.
        if (streamPlayer.progressTimer != null) {
            streamPlayer.progressTimer.stopTimer();
        }
        streamPlayer.isPrepared = true;
        view.playPauseView.setImageResource(R.mipmap.play_play);
    }
}

/*
 * Plays the trim range of an AudioFile. Once prepared, it jumps to startMs, and each position
 * report is posted to the main thread, where TrimProgressUpdater stops playback at endMs.
 * togglePlayback and stopPlayback switch between pause and resume and keep the play and pause
 * buttons in step. The constructor only creates the controller and the main-looper handler; it
 * neither attaches listener to the controller nor calls prepare.
 */
package app.trim;

import android.os.Handler;
import android.os.Looper;

import app.player.MediaPlayerController;

import state.AppState;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

import updates.TrimUpdateRunnable;

import trimview.TrimHost;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

import runnables.TrimEndRunnable;
import runnables.TrimStartRunnable;

public final class TrimPlayer {
    public final AudioFile audio;
    public MediaPlayerController mediaPlayer;
    public final Handler handler;
    public int startMs;
    public int endMs;
    public final TrimHost view;
    /**
     * The callbacks read mediaPlayer, startMs and endMs when they fire, not when the listener is
     * created, so changed range bounds apply from the next report.
     */
    public final MediaPlayerController.PlayerListener listener = new MediaPlayerController.PlayerListener() {

        @Override
        public void onStart() {
        }

        @Override
        public void onPrepared() {
            MediaPlayerController mediaPlayerController = mediaPlayer;
            int n = startMs;
            // Moves the prepared player to the range start before TrimStartRunnable runs on the
            // main thread.
            mediaPlayerController.seekTo(n);
            TrimPlayer trimPlayer = TrimPlayer.this;
            trimPlayer.handler.post(new TrimStartRunnable(trimPlayer));
        }

        @Override
        public void onPosition(int n) {
            TrimPlayer trimPlayer = TrimPlayer.this;
            trimPlayer.handler.post(new TrimProgressUpdater(n, trimPlayer));
        }

        @Override
        public void onError3() {
            TrimPlayer trimPlayer = TrimPlayer.this;
            trimPlayer.handler.post(new TrimUpdateRunnable(trimPlayer));
        }

        @Override
        public void onComplete() {
            TrimPlayer trimPlayer = TrimPlayer.this;
            trimPlayer.handler.post(new TrimEndRunnable(trimPlayer));
        }
    };

    public TrimPlayer(TrimHost host,
                      AudioFile audio,
                      int startMs,
                      int endMs) {
        Intrinsics.checkNotNullParameter(host, "trimAdvancedPlayView");
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.view = host;
        this.audio = audio;
        this.startMs = startMs;
        this.endMs = endMs;
        this.mediaPlayer = new MediaPlayerController();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void togglePlayback() {
        // A tap before preparation finishes does nothing.
        if (mediaPlayer.ready) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ((TrimAdvancedActivity) view).showPlayAudioButton();
            } else {
                mediaPlayer.resume();
                TrimAdvancedActivity trimAdvancedActivity = (TrimAdvancedActivity) view;
                AppState.playing = true;
                // 0 is View.VISIBLE and 8 is View.GONE, so while audio plays the pause control
                // appears and the play control is removed from the layout.
                trimAdvancedActivity.pauseView.setVisibility(0);
                trimAdvancedActivity.playAudioView.setVisibility(8);
            }
        }
    }

    public final void stopPlayback() {
        // Unlike togglePlayback, this never resumes, so it does nothing when the player is already
        // paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ((TrimAdvancedActivity) view).showPlayAudioButton();
        }
    }
}

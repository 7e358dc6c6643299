/*
 * Drives preview playback of two tracks for the mix screen. setupTracks validates both AudioFiles,
 * writes the time labels and seek bar range, and builds a MixPlayer wired to the inner
 * PlayerListener. startPlayback calls it, then opens one MediaPlayer per path with prepareAsync
 * and attaches a PollingTimer for progress. Errors from either track reach the main-thread handler
 * as an ErrorRunnable. stopPlayback hands the MixPlayer to release. The host is cast to
 * MixActivity wherever it is used, so it must be one.
 */
package mixer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

import time.TimeFormatter;

import java.io.File;

import model.AudioFile;

import mixui.MixHost;

import app.mix.MixPlayer;


import callbacks.ErrorRunnable;

import app.timer.PollingTimer;

public final class MixPlayerController {
    /**
     * Constructor values are kept as given; mixMode chooses the duration rule in setupTracks.
     */
    public final MixHost activity;
    public final AudioFile firstTrack;
    public final AudioFile secondTrack;
    public final String mixMode;
    public final int volume1;
    public final int volume2;

    /**
     * Stays null until setupTracks passes all four track checks; startPlayback returns early while
     * it is null.
     */
    public MixPlayer player;
    public final PlayerListener listener = new PlayerListener();

    /** Receives the player's events for this controller. */
    public final class PlayerListener implements MixPlayer.MixPlayerListener {
        @Override
        public final void onFirstTrackError() {
            // Posting to the main-looper handler makes ErrorRunnable run on the main thread,
            // whatever thread reported the error.
            handler.post(new ErrorRunnable(this));
        }

        public final MixPlayerController getController() {
            return MixPlayerController.this;
        }
    }

    /**
     * Bound to the main looper, so posted ErrorRunnables touch the UI on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MixPlayerController(MixHost activity, AudioFile firstTrack, AudioFile secondTrack, String mixMode, int volume1, int volume2) {
        this.activity = activity;
        this.firstTrack = firstTrack;
        this.secondTrack = secondTrack;
        this.mixMode = mixMode;
        this.volume1 = volume1;
        this.volume2 = volume2;
    }

    /**
     * A missing track or an empty path resets the play button and returns before the labels or the
     * player are touched.
     */
    public final void setupTracks() {
        AudioFile tempAudioFile1 = this.firstTrack;
        int duration = 0;
        if (tempAudioFile1 == null) {
            ((MixActivity) this.activity).resetPlayButton();
            return;
        }
        String path = this.firstTrack.path;
        if (path == null || TextUtils.isEmpty(path)) {
            ((MixActivity) this.activity).resetPlayButton();
            return;
        }
        if (this.secondTrack == null) {
            ((MixActivity) this.activity).resetPlayButton();
            return;
        }
        String path2 = this.secondTrack.path;
        if (path2 == null || TextUtils.isEmpty(path2)) {
            ((MixActivity) this.activity).resetPlayButton();
            return;
        }
        int longDuration = this.firstTrack.duration;
        int shortDuration = this.secondTrack.duration;
        // Only the exact string longest picks the longer track; any other mode, null included,
        // picks the shorter one. For durations 30000 and 45000 the range becomes 45000 under
        // longest and 30000 otherwise.
        if ("longest".equals(this.mixMode)) {
            duration = Math.max(longDuration, shortDuration);
        } else {
            duration = Math.min(longDuration, shortDuration);
        }
        MixActivity c = (MixActivity)this.activity;
        // The start label shows zero and the seek bar maximum equals the chosen duration, so
        // progress updates fall between zero and that value.
        String formateTime = TimeFormatter.format(0);
        c.startTimeView.setText(formateTime);
        MixActivity c2 = (MixActivity)this.activity;
        String formatedTime = TimeFormatter.format(duration);
        c2.endTimeView.setText(formatedTime);
        MixActivity c3 = (MixActivity)this.activity;
        c3.mixSeekBar.setMax(duration);

        this.player = new MixPlayer();
        MixPlayer mixPlayer = this.player;
        // The listener and both paths are set here; startPlayback reads them back from the
        // MixPlayer rather than from the tracks.
        mixPlayer.listener = this.listener;
        mixPlayer.path = this.firstTrack.path;
        this.player.path2 = this.secondTrack.path;
    }

    public final void startPlayback() {
        this.setupTracks();
        MixPlayer mixplayer = this.player;
        if (mixplayer == null) {
            return;
        }
        // With an empty first path, only the first-track error is reported. With an empty second
        // path, ErrorRunnable is posted instead. Neither case creates a MediaPlayer.
        if (TextUtils.isEmpty(mixplayer.path)) {
            if (mixplayer.listener != null) {
                // The listener here is this controller's PlayerListener, whose onFirstTrackError
                // itself posts an ErrorRunnable.
                mixplayer.listener.onFirstTrackError();
            }
        } else if (TextUtils.isEmpty(mixplayer.path2)) {
            if (mixplayer.listener != null) {
                MixPlayer.MixPlayerListener mixPlayerListener = mixplayer.listener;
                // The cast holds because setupTracks assigns this controller's PlayerListener.
                handler.post(new ErrorRunnable((PlayerListener) mixPlayerListener));
            }
        } else {
            // release runs before player1 and player2 are replaced by new MediaPlayer objects.
            mixplayer.release();
            String path = mixplayer.path;
            try {
                mixplayer.player1 = new MediaPlayer();
                mixplayer.player1.setDataSource(path);
                mixplayer.player1.setOnPreparedListener(mixplayer.preparedListener1);
                mixplayer.player1.setOnErrorListener(mixplayer.errorListener);
                mixplayer.player1.setOnCompletionListener(mixplayer.completionListener);
                // prepareAsync returns at once; preparedListener1 is called when the track is
                // ready.
                mixplayer.player1.prepareAsync();
            } catch (Exception e) {
                StringBuffer append = new StringBuffer().append(e.getMessage()).append("/").append(path);
                File file = new File(path);
                StringBuffer append2 = append.append("/").append(file.exists()).append("/").append(file.length());
                new Exception(append2.toString());
                // A failure on the first track is reported but does not stop the second track from
                // being set up.
                if (mixplayer.listener != null) {
                    mixplayer.listener.onFirstTrackError();
                }
            }
            // The second player gets its own prepared listener, errorPostListener and
            // completionReversedListener instead of the first track's.
            String path2 = mixplayer.path2;
            try {
                mixplayer.player2 = new MediaPlayer();
                mixplayer.player2.setDataSource(path2);
                mixplayer.player2.setOnPreparedListener(mixplayer.preparedListener2);
                mixplayer.player2.setOnErrorListener(mixplayer.errorPostListener);
                mixplayer.player2.setOnCompletionListener(mixplayer.completionReversedListener);
                mixplayer.player2.prepareAsync();
            } catch (Exception e) {
                StringBuffer append = new StringBuffer().append(e.getMessage()).append("/").append(path2);
                File file = new File(path2);
                StringBuffer append2 = append.append("/").append(file.exists()).append("/").append(file.length());
                new Exception(append2.toString());
                if (mixplayer.listener != null) {
                    MixPlayer.MixPlayerListener mixPlayerListener = mixplayer.listener;
                    handler.post(new ErrorRunnable((PlayerListener) mixPlayerListener));
                }
            }
            // The timer is created after both players, even when one of them failed to set up, and
            // it reports through progressListener.
            mixplayer.syncTimer = new PollingTimer();
            mixplayer.syncTimer.listener = mixplayer.progressListener;
        }
    }

    public final void stopPlayback() {
        MixPlayer mixPlayer = this.player;
        // The MixPlayer reference is kept after release; a later startPlayback builds a new one in
        // setupTracks.
        if (mixPlayer != null) {
            mixPlayer.release();
        }
    }
}

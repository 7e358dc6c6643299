/*
 * Runs one preview playback of an audio file on the volume screen. VolumeEditor creates a
 * presenter for each preview, attaches a MediaPlayerController and makes playerListener its
 * listener. The listener hands player events to the main thread through the presenter's handler.
 * On prepare it plays, sets AppState.playing and ties the visualizer to the player's audio
 * session. On completion it clears the flag and releases the player, and on error it posts a
 * PlayErrorTask. On each position report it applies the screen's volume value, moves the seek bar
 * and updates the start-time label.
 */
package app.volume;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.player.MediaPlayerController;

import audio.util.AudioUtils;

import state.AppState;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

import view.VolumeView;

import model.AudioFile;

public final class VolumePresenter {
    public final VolumeView activity;
    /**
     * All view changes below are posted through this main-looper handler, so player events can
     * arrive on any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayerController player;
    public final AudioFile track;

    /**
     * Each presenter gets its own listener bound to itself, so events from an old player update
     * only that old presenter.
     */
    public final PlayerListener playerListener = new PlayerListener(this);

    public VolumePresenter(VolumeView activity, AudioFile track) {
        this.activity = activity;
        this.track = track;
    }

    public static final class PlayerListener implements MediaPlayerController.PlayerListener {
        public final VolumePresenter presenter;

        public PlayerListener(VolumePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onComplete() {
            this.presenter.handler.post(new Runnable() {
                public final void run() {
                    ((VolumeActivity) presenter.activity).getClass();
                    AppState.playing = false;
                    presenter.player.release();
                    ((VolumeActivity) presenter.activity).playAudioView.setImageResource(R.drawable.ic_play_audio);
                }
            });
        }

        @Override
        public final void onError3() {
            this.presenter.handler.post(new PlayErrorTask(this));
        }

        @Override
        public final void onPrepared() {
            this.presenter.handler.post(new Runnable() {
                public final void run() {
                    presenter.player.play();
                    VolumeActivity activity = (VolumeActivity) presenter.activity;
                    activity.getClass();
                    AppState.playing = true;
                    activity.playAudioView.setImageResource(R.drawable.ic_stop_);
                    VolumeView view = presenter.activity;
                    int sessionId = presenter.player.getSessionId();
                    VolumeActivity visualizerActivity = (VolumeActivity) view;
                    visualizerActivity.getClass();
                    AudioUtils.setupVisualizer(visualizerActivity, sessionId);
                }
            });
        }

        @Override
        public final void onPosition(final int position) {
            VolumePresenter current = this.presenter;
            // setVolume runs on the reporting thread before the UI post, so the gain follows the
            // volume control at every position report rather than only when the control moves.
            current.player.setVolume(((VolumeActivity) current.activity).getVolumeProgress());
            Log.e("jfsdhds", "vol------=====  " + ((VolumeActivity) presenter.activity).getVolumeProgress());
            this.presenter.handler.post(new Runnable() {
                public final void run() {
                    VolumeView seekActivity = presenter.activity;
                    // The same captured position drives both the seek bar and the formatted time
                    // text.
                    int progress = position;
                    ((VolumeActivity) seekActivity).playVolumeSeekBar.setProgress(progress);
                    VolumeView timeActivity = presenter.activity;
                    String s = TimeFormatter.format(position);
                    ((VolumeActivity) timeActivity).startTimeView.setText(s);
                }
            });
        }
    }
}

/*
 * Plays an AudioFile while muting a chosen span. The constructor sets up a MediaPlayerController
 * and starts preparing it. Its listener turns each reported position into a volume change and a UI
 * update. Every callback that touches the screen is posted to a main-looper handler, so the
 * runnables update views on the main thread whichever thread the controller reports from.
 */
package app.mute;

import android.os.Handler;
import android.os.Looper;

import app.player.MediaPlayerController;

import muteview.MutePlayView;

import kotlin.jvm.internal.Intrinsics;

import playstate.PlayStateRunnable;

import model.AudioFile;

import stopping.StopRunnable;

import runnables.PrepareRunnable;

public final class MutePlayer {
    public final MutePlayView view;
    public final AudioFile audio;
    public int startMs;
    public int endMs;
    public final MediaPlayerController mediaPlayer;
    public final Handler handler;

    public MutePlayer(MutePlayView mutePlayView, AudioFile audio, int startMs, int endMs) {
        Intrinsics.checkNotNullParameter(mutePlayView, "mutePlayView");
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.view = mutePlayView;
        this.audio = audio;
        this.startMs = startMs;
        this.endMs = endMs;
        this.mediaPlayer = new MediaPlayerController();
        this.handler = new Handler(Looper.getMainLooper());
        this.mediaPlayer.listener = new MediaPlayerController.PlayerListener() {

            @Override
            public void onError3() {
                MutePlayer mutePlayer = MutePlayer.this;
                mutePlayer.handler.post(new PlayStateRunnable(mutePlayer));
            }

            @Override
            public void onComplete() {
                MutePlayer mutePlayer = MutePlayer.this;
                mutePlayer.handler.post(new StopRunnable(mutePlayer));
            }

            @Override
            public void onPosition(int n) {
                MediaPlayerController mediaPlayerController;
                MutePlayer mutePlayer = MutePlayer.this;
                // silence playback while the position is inside the muted range
                if (n >= mutePlayer.startMs && n <= mutePlayer.endMs) {
                    mediaPlayerController = mutePlayer.mediaPlayer;
                    mediaPlayerController.setVolume(0.0f);
                } else {
                    mediaPlayerController = mutePlayer.mediaPlayer;
                    mediaPlayerController.setVolume(1.0f);
                }
                mutePlayer = MutePlayer.this;
                mutePlayer.handler.post(new ProgressUpdater(mutePlayer, n));
            }

            @Override
            public void onPrepared() {
                MutePlayer mutePlayer = MutePlayer.this;
                mutePlayer.handler.post(new PrepareRunnable(mutePlayer));
            }

            @Override
            public void onStart() {
            }
        };
        // The path and the listener are in place before prepare is called, so preparation has a
        // source and its callbacks have a listener to reach.
        this.mediaPlayer.path = audio.path;
        this.mediaPlayer.prepare();
    }

}

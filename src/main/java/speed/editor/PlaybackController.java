/*
 * Holds one playback session for the speed screen: the audio, the requested speed, the host, and
 * the MediaPlayerController that SpeedEditor.togglePlayback creates and attaches playerListener
 * to. The listener hands each player event to a runnable given this controller and posts it to a
 * main-looper Handler, so the handling runs on the UI thread whichever thread reports it; onStart
 * is ignored.
 */
package speed.editor;

import android.os.Handler;
import android.os.Looper;

import app.player.MediaPlayerController;

import events.CompleteRunnable;

import handlers.ErrorRunnable;

import host.SpeedHost;

import mixer.ProgressUpdater;

import model.AudioFile;

import tasks.PrepareRunnable;

final public class PlaybackController {
    public final AudioFile audio;
    public MediaPlayerController player;
    public float speed;
    public final SpeedHost view;

    public final MediaPlayerController.PlayerListener playerListener;

    public PlaybackController(SpeedHost speedHost, AudioFile audioFile, float speed) {
        this.playerListener = new MediaPlayerController.PlayerListener() {
            @Override
            public final void onError3() {
                new Handler(Looper.getMainLooper()).post(new ErrorRunnable(PlaybackController.this));
            }
            @Override
            public final void onStart() {

            }
            @Override
            public final void onComplete() {
                new Handler(Looper.getMainLooper()).post(new CompleteRunnable(PlaybackController.this));
            }
            @Override
            public final void onPosition(final int progress) {
                new Handler(Looper.getMainLooper()).post(new ProgressUpdater(progress, 1, PlaybackController.this));
            }
            @Override
            public final void onPrepared() {
                new Handler(Looper.getMainLooper()).post(new PrepareRunnable(PlaybackController.this));
            }
        };
        new Handler(Looper.getMainLooper());
        this.view = speedHost;
        this.audio = audioFile;
        // speed is read once in togglePlayback right after prepare is requested.
        this.speed = speed;
    }
}

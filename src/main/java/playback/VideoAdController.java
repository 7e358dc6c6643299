package playback;

import com.google.android.exoplayer2.ExoPlayer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;

/** Stops the video that plays in the video-to-audio screen; releases it when the screen goes. */
public final class VideoAdController {
    public final VideoToAudioActivity activity;

    public VideoAdController(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    public final void stop() {
        ExoPlayer player = activity.videoPlayer;
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        player.stop();
        if (activity.isFinishing() || activity.isDestroyed()) {
            player.release();
            activity.videoPlayer = null;
        }
    }
}

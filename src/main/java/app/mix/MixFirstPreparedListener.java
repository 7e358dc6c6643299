/*
 * Records that player one is prepared, then has MixPlayer check whether both players are now
 * ready.
 */
package app.mix;

import android.media.MediaPlayer;

public final class MixFirstPreparedListener implements MediaPlayer.OnPreparedListener {
    public MixFirstPreparedListener(MixPlayer mix) {
        this.mix = mix;
    }

    public final MixPlayer mix;


    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.mix.prepared1 = true;
        this.mix.notifyIfReady();
    }
}

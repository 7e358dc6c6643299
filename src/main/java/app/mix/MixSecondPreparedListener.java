package app.mix;

import android.media.MediaPlayer;

public final class MixSecondPreparedListener implements MediaPlayer.OnPreparedListener {
    public MixSecondPreparedListener(MixPlayer mix) {
        this.mix = mix;
    }

    public final MixPlayer mix;

    /**
     * Marks the second player ready. Either prepared listener may finish last, because
     * notifyIfReady needs both flags.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.mix.prepared2 = true;
        this.mix.notifyIfReady();
    }
}

/*
 * When the interstitial closes, releases the trim screen's AudioPlayer if there is one, then
 * leaves the screen through the back action.
 */
package app.trim;

import app.ads.InterstitialAds;

import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

public final class TrimAdCloseListener
        implements InterstitialAds.AdClosedListener {
    public final TrimController owner;

    public TrimAdCloseListener(TrimController controller) {
        this.owner = controller;
    }

    @Override
    public final void onAdClosed() {
        TrimController controller = owner;
        AudioPlayer audioPlayer = controller.audioPlayer;
        // Nulling the field after release means any later check finds no player to release again.
        if (audioPlayer != null) {
            audioPlayer.release();
            controller.audioPlayer = null;
        }
        ((TrimAdvancedActivity) owner.host).onBackPressed();
    }
}

package app.mute;

import android.os.Build;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;

public final class MuteAdCloseListener
        implements InterstitialAds.AdClosedListener {
    public final MuteController owner;

    public MuteAdCloseListener(MuteController muteController) {
        this.owner = muteController;
    }

    @Override
    public final void onAdClosed() {
        // Once the interstitial closes, the mute output file is removed before leaving the screen.
        // On API 28 the output path is the saved file itself, which stays.
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(this.owner.outputPath);
        }
        ((MuteActivity) this.owner.view).onBackPressed();
    }
}

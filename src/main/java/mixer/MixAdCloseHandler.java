package mixer;

import android.os.Build;

import app.ads.InterstitialAds;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

public final class MixAdCloseHandler implements InterstitialAds.AdClosedListener {
    public final MixSession session;

    public MixAdCloseHandler(MixSession session) {
        this.session = session;
    }

    @Override
    public final void onAdClosed() {
        // Once the ad closes, the session's output file is deleted and the mix screen goes back.
        // On API 28 the output path is the saved file itself, which stays.
        if (Build.VERSION.SDK_INT != 28) {
            AudioUtils.deleteFile(this.session.outputPath);
        }
        ((MixActivity) this.session.activity).onBackPressed();
    }
}

package listener;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.TagActivity;

/** Closes the tag screen once the "saved" interstitial is gone. */
public final class SaveAdClosedListener implements InterstitialAds.AdClosedListener {
    public final TagActivity activity;

    public SaveAdClosedListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}

package splitscreen;

import app.ads.InterstitialAds;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

/** Both parts are saved and the ad is closed: leaves the split screen. */
public final class SplitExitListener implements InterstitialAds.AdClosedListener {
    public final SplitActivity activity;

    public SplitExitListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.finish();
    }
}

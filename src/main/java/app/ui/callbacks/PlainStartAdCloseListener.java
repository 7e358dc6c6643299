/*
 * On ad close, opens StartActivity and finishes the terms activity. OnClickRouter passes it to the
 * static showForwardInterstitial when the mode "2" rotation counter wraps and the ad id is not
 * "1".
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class PlainStartAdCloseListener implements InterstitialAds.AdClosedListener {
    public final TermConditionActivity activity;

    public PlainStartAdCloseListener(TermConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}

/*
 * Opens StartActivity from the terms activity and finishes it when an interstitial reports
 * closing. Navigation waits for the ad callback rather than happening when the listener is built.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class StartFromTermsAdListener implements InterstitialAds.AdClosedListener {
    public final TermConditionActivity activity;

    public StartFromTermsAdListener(TermConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * OnClickRouter hands this to showForwardInterstitial on the first-time welcome path. When the ad
 * closes, it starts WelcomeScreen and finishes the terms activity, so the user cannot go back to
 * the terms.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;

public final class WelcomeFromTermsAdListener implements InterstitialAds.AdClosedListener {
    public final TermConditionActivity activity;

    public WelcomeFromTermsAdListener(TermConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, WelcomeScreen.class));
        activity.finish();
    }
}

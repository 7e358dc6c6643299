/*
 * On interstitial close, opens WelcomeScreen and finishes the terms activity so back does not
 * return to it. It matches WelcomeFromTermsAdListener, which is the one OnClickRouter passes on
 * the first-time welcome path.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;

public final class WelcomeAdCloseListener implements InterstitialAds.AdClosedListener {
    public final TermConditionActivity activity;

    public WelcomeAdCloseListener(TermConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, WelcomeScreen.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

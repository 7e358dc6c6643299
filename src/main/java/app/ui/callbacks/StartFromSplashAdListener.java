/*
 * After an ad closes, opens StartActivity and finishes the terms activity so it leaves the back
 * stack. OnClickRouter uses it on the mode "0" path when ads are on and the value under
 * secondAdKey is blank.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class StartFromSplashAdListener implements InterstitialAds.AdClosedListener {
    public final TermConditionActivity activity;

    public StartFromSplashAdListener(TermConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

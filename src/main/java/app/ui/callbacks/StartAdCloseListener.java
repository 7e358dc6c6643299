/*
 * Opens StartActivity and finishes the given activity once an interstitial closes. OnClickRouter
 * uses it with retryInterstitial when the rotation counter wraps and the ad id equals "1".
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class StartAdCloseListener implements InterstitialAds.AdClosedListener {
    public final Activity activity;

    public StartAdCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}

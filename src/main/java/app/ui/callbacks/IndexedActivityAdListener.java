/*
 * On ad close, starts the screen class stored at the given index of the array and finishes the
 * calling activity. It accepts any Activity, and OnClickRouter uses it on the retryInterstitial
 * path.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.ads.InterstitialAds;


public final class IndexedActivityAdListener implements InterstitialAds.AdClosedListener {
    public final Activity activity;
    public final Class<?>[] activities;
    public final int index;

    public IndexedActivityAdListener(Activity activity, Class<?>[] activities, int index) {
        this.activity = activity;
        this.activities = activities;
        this.index = index;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, activities[index]);
        activity.startActivity(intent);
        activity.finish();
    }
}

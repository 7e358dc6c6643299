/*
 * Once an interstitial closes, opens the screen class at a fixed index of the given array and
 * finishes the terms activity, removing it from the back stack.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;

public final class IndexedActivityAdCloseListener implements InterstitialAds.AdClosedListener {
    public final TermConditionActivity activity;
    public final Class<?>[] activities;
    public final int index;

    public IndexedActivityAdCloseListener(TermConditionActivity activity, Class<?>[] activities, int index) {
        this.activity = activity;
        this.activities = activities;
        this.index = index;
    }

    @Override
    public void onAdClosed() {
        // The caller must pass an index inside the array; nothing here checks it.
        Intent intent = new Intent(activity, activities[index]);
        activity.startActivity(intent);
        activity.finish();
    }
}

package app.ui.callbacks;

import android.content.Intent;

import ads.AdManager;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;

/**
 * Ad-close callback for the mode "2" cycle when retryInterstitial is used. index must lie within
 * activities, and it is fixed at construction.
 */
public final class IndexedActivityAdListener implements AdManager.AdClosedListener {
    public final TermConditionActivity activity;
    public final Class<?>[] activities;
    public final int index;

    public IndexedActivityAdListener(TermConditionActivity activity, Class<?>[] activities, int index) {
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

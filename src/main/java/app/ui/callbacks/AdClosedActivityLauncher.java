/*
 * Once an interstitial ad closes, this opens the activity at a chosen index of a class array and
 * then finishes the welcome screen, so pressing back does not return to it.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds.AdClosedListener;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;

public final class AdClosedActivityLauncher implements AdClosedListener {
    public final WelcomeScreen screen;
    public final Class<?>[] activities;
    public final int index;

    public AdClosedActivityLauncher(WelcomeScreen screen, Class<?>[] activities, int index) {
        this.screen = screen;
        this.activities = activities;
        this.index = index;
    }

    @Override
    public final void onAdClosed() {
        // An index outside the array throws ArrayIndexOutOfBoundsException here, when the ad
        // closes, not when the listener is built.
        Intent intent = new Intent(screen, activities[index]);
        screen.startActivity(intent);
        screen.finish();
    }
}

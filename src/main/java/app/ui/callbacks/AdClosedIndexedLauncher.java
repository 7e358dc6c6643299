/*
 * When an interstitial ad closes, this starts the activity class stored at the given array index
 * from the welcome screen, then finishes that screen.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds.AdClosedListener;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;

public final class AdClosedIndexedLauncher implements AdClosedListener {
    public final WelcomeScreen screen;
    public final Class<?>[] activities;
    public final int index;

    public AdClosedIndexedLauncher(WelcomeScreen screen, Class<?>[] activities, int index) {
        this.screen = screen;
        this.activities = activities;
        this.index = index;
    }

    @Override
    public final void onAdClosed() {
        screen.startActivity(new Intent(screen, activities[index]));
        // Finishing after the start call takes the welcome screen off the back stack, so backing
        // out of the new activity does not show it again.
        screen.finish();
    }
}

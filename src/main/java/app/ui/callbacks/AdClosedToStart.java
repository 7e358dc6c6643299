/*
 * When an interstitial ad closes, this leaves the welcome screen for StartActivity and finishes
 * the welcome screen so back navigation skips it.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds.AdClosedListener;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class AdClosedToStart implements AdClosedListener {
    public final WelcomeScreen screen;

    public AdClosedToStart(WelcomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAdClosed() {
        screen.startActivity(new Intent(screen, StartActivity.class));
        screen.finish();
    }
}

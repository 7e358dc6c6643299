/*
 * Once an interstitial ad has closed, this starts StartActivity from the welcome screen and
 * finishes that screen so it leaves the back stack.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.InterstitialAds.AdClosedListener;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class AdClosedToStartAlt implements AdClosedListener {
    public final WelcomeScreen screen;

    public AdClosedToStartAlt(WelcomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAdClosed() {
        screen.startActivity(new Intent(screen, StartActivity.class));
        screen.finish();
    }
}

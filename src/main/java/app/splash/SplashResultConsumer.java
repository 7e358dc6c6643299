/*
 * Accepts a ContinuationResult and casts its value to Boolean only when the result reports
 * success; an argument of another type, or a non-Boolean value on success, fails with
 * ClassCastException.
 */
package app.splash;

import app.ads.AdConfig;

import app.session.ContinuationResult;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

import java.util.function.Consumer;

public final class SplashResultConsumer implements Consumer {
    public SplashResultConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ContinuationResult continuationResult = (ContinuationResult) obj;
        AdConfig config = SplashActivity.prefs;
        if (continuationResult.success) {
            ((Boolean) continuationResult.value).booleanValue();
        }
    }
}

/*
 * Click handler that opens a fixed URL through an ACTION_VIEW intent started from the given
 * activity; if no installed app can handle the intent, the click does nothing.
 */
package app.splash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;

    @Override
    public final void onClick(View v) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * The URL comes first, then the activity.
     */
    public OpenUrlClickListener(String str, SplashActivity splashActivity) {
        this.url = str;
        this.activity = splashActivity;
    }
}

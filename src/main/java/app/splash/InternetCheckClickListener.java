/*
 * Handles a click on a dialog shown by SplashActivity by checking for a network connection. When
 * connected, it dismisses the dialog and then either continues startup and navigates on, or
 * recreates the activity. Otherwise it leaves the dialog open and shows a short toast asking for
 * internet.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import app.ads.AdConfig;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

import counter.OpenCounter;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        AdConfig config = SplashActivity.prefs;
        boolean isNetworkConnected = false;
        try {
            // With no active network, getActiveNetworkInfo returns null; the resulting exception,
            // like any other here, is swallowed and leaves the flag false, so the toast path runs.
            isNetworkConnected = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        SplashActivity splashActivity = this.activity;
        if (isNetworkConnected) {
            // The dialog is dismissed on both connected paths, before either navigation or
            // recreate.
            this.dialog.dismiss();
            AdConfig appConfig = SplashActivity.prefs;
            // If the stored version matches appVersion, startup continues; any mismatch sends the
            // splash starts over, so the config is fetched and the fetch decides.
            if (appConfig.preferences.getString(appConfig.updateDialog, "").equals(this.activity.appVersion)) {
                SplashActivity.initNotifications(this.activity);
                this.activity.enqueueStringRequest();
                this.activity.openCounter = new OpenCounter(this.activity);
                this.activity.openCounter.increment();
                SplashActivity.navigateNext(this.activity);
                return;
            }
            SplashActivity splashActivity2 = this.activity;
            // No config was fetched on this run (it started offline); recreating runs onCreate's fetch.
            splashActivity2.recreate();
            return;
        }
        // Flag 0 is Toast.LENGTH_SHORT, and the dialog stays open so the user can try again.
        Toast.makeText(splashActivity, "Please Turn on Internet", 0).show();
    }

    public InternetCheckClickListener(SplashActivity splashActivity, Dialog dialog) {
        this.activity = splashActivity;
        this.dialog = dialog;
    }
}

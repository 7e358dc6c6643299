package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import app.ads.AppConfig;

import text.PathBuilder;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

import counter.OpenCounter;

public final class InternetCheckClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        AppConfig config = SplashActivity.config;
        boolean isNetworkConnected = false;
        // Any failure, including having no active network, leaves isNetworkConnected false.
        try {
            isNetworkConnected = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        SplashActivity splashActivity = this.activity;
        if (isNetworkConnected) {
            this.dialog.dismiss();
            AppConfig appConfig = SplashActivity.config;
            // If the stored version matches appVersion, startup continues; any mismatch sends the
            // user to the store listing instead.
            if (appConfig.preferences.getString(appConfig.versionKey, "").equals(this.activity.appVersion)) {
                SplashActivity.setupNotification(this.activity);
                this.activity.enqueueStringRequest();
                this.activity.openCounter = new OpenCounter(this.activity);
                this.activity.openCounter.start();
                SplashActivity.navigateNext(this.activity);
                return;
            }
            SplashActivity splashActivity2 = this.activity;
            // The store listing URL is built from this app's own package name.
            String url = PathBuilder.of("https://play.google.com/store/apps/details?id=")
                    .append(this.activity.getPackageName()).toString();
            SplashActivity.showAppUpdateDialog(splashActivity2, url);
            return;
        }
        // While offline, the dialog stays open so the user can retry. Duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(splashActivity, "Please Turn on Internet", 0).show();
    }

    public InternetCheckClickListener(SplashActivity splashActivity, Dialog dialog) {
        this.activity = splashActivity;
        this.dialog = dialog;
    }
}

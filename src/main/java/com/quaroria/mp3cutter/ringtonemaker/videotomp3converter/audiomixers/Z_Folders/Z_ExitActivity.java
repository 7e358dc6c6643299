/*
 * Shows an exit confirmation screen with a native ad, share, rate, privacy or more-apps buttons,
 * and yes and no choices. onCreate binds the views, picks between the privacy and more-apps button
 * from a stored preference, and hands each side button to a listener class with an integer code.
 * Yes finishes the whole affinity, no closes only this screen, and the back key is ignored, so
 * those two buttons are the way out. Two helpers share the app's store page and open a URL in a
 * custom tab.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.ActionClickListener;
import app.ads.AdConfig;
import app.ads.NativeAdLoader2;
import app.ads.RateAppClickListener;

import clicks.ClickHandler;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

public class Z_ExitActivity extends AppCompatActivity {
    /**
     * Base code for the listeners: 0 for sharing and 0 + 3 for more apps.
     */
    public final static int  defaultValue = 0;
    public ImageView yesButton;
    public ImageView no;
    public ImageView shareAppButton;
    public ImageView privacyButton;
    public ImageView rateButton;
    public ImageView moreAppButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_activity_exit);

        shareAppButton = (ImageView) findViewById(R.id.ShareApp);
        privacyButton = (ImageView) findViewById(R.id.privacy);
        moreAppButton =(ImageView) findViewById(R.id.moreapp);
        rateButton = (ImageView) findViewById(R.id.rate);

        // SplashActivity.prefs is a static that must already be set; a stored value of exactly "1"
        // shows more apps and hides privacy, and any other value, including the empty default for
        // a missing key, does the reverse.
        AdConfig config = SplashActivity.prefs;
        if (config.preferences.getString(config.moreAppKey, "").equals("1")) {
            privacyButton.setVisibility(View.GONE);
            moreAppButton.setVisibility(View.VISIBLE);
        } else {
            moreAppButton.setVisibility(View.GONE);
            privacyButton.setVisibility(View.VISIBLE);
        }

        NativeAdLoader2 Ad = new NativeAdLoader2(this);
        ViewGroup native_container = findViewById(R.id.nativeAd);
        Ad.loadNativeAdByMode(native_container);
        yesButton = findViewById(R.id.yes);
        no = (ImageView) findViewById(R.id.no);
        View MarqueeTxt = findViewById(R.id.txt);
        MarqueeTxt.setSelected(true);

        shareAppButton.setOnClickListener(new ClickHandler(defaultValue,this));
        privacyButton.setOnClickListener(new app.ads.ClickHandler(1,this));
        moreAppButton.setOnClickListener(new ActionClickListener(defaultValue + 3, this));
        rateButton.setOnClickListener(new RateAppClickListener(1,this));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, unlike finish in the no handler.
                Z_ExitActivity.this.finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Z_ExitActivity.this.finish();
            }
        });
    }


    /**
     * Left empty so back does nothing; the user must tap yes or no.
     */
    @Override
    public final void onBackPressed() {
    }

    public final void waitUntilElapsed() {
        // The share runs only when isElapsedUnderSecond returns false.
        if (isElapsedUnderSecond()) {
            return;
        } else {
            // Shares the app's store page.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
    public final boolean isElapsedUnderSecond() {
        // Subtracting zero leaves milliseconds since boot, so this is true only during the first
        // 1000 ms after the device boots.
        return (SystemClock.elapsedRealtime() - 0L) < 1000L;
    }

    public static void openUrlInCustomTab(Z_ExitActivity exitActivity, String str) {

        try {
            PackageManager packageManager = exitActivity.getPackageManager();
            boolean isChromeInstalled = false;
            try {
                // The lookup only tests whether that package exists; NameNotFoundException leaves
                // the flag false.
                packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                isChromeInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (isChromeInstalled) {
                CustomTabsIntent build = new CustomTabsIntent.Builder()
                        .setToolbarColor(Color.parseColor("#66bb6a"))
                        .build();

                // Pinning the package sends the tab to that browser; the else branch lets the
                // system resolve the intent.
                build.intent.setPackage("com.android.chrome");
                // setFlags replaces the intent's flags with NEW_TASK alone.
                build.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                build.launchUrl(exitActivity, Uri.parse(str));
            } else {
                CustomTabsIntent build2 = new CustomTabsIntent.Builder()
                        .setToolbarColor(Color.parseColor("#66bb6a"))
                        .build();

                build2.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                build2.launchUrl(exitActivity, Uri.parse(str));
            }
        } catch (Exception e) {
            // Any failure, such as no app to open the URL, is only printed, so the caller is not
            // told.
            e.printStackTrace();
        }
    }

}

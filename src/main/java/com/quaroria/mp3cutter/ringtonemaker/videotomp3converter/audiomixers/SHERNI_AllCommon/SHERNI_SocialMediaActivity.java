/*
 * Shows ten category rows, tracks which ones the user has ticked, and continues through an
 * interstitial ad once at least two are ticked. Each row's click calls toggleCategory with a fixed
 * index from 1 to 10. That call flips the index in the shared selectedIndices set and updates the
 * row's check image and label color to match. On continue, the flags on SplashActivity.prefs
 * decide the route: either callNextActivity, which steps through a screen cycle stored in
 * preferences, or straight to StartActivity. Both the back arrow and system back show an
 * interstitial and finish only from its callback.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.ui.callbacks.PrefsHelper;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import java.util.HashSet;


public class SHERNI_SocialMediaActivity extends AppCompatActivity {
    /**
     * Row containers, each the click target for one category index, wired in onCreate in order
     * from llInst (1) to llRed (10).
     */
    public LinearLayout llInst, llFace, llTwi, llSna, llTik, llPin, llVimo, llYouu, llLink, llRed;
    /**
     * Category labels, whose text color toggleCategory switches between black and mainColor;
     * tvContinue is the continue button that checks the selection count.
     */
    public TextView tvContinue, tvInst, tvFace, tvTwi, tvSna, tvTik, tvPin, tvVimo, tvYouu, tvLink, tvRed;
    /**
     * Check images kept GONE or VISIBLE to mirror the selection state; ivBack routes to
     * onBackPressed.
     */
    public ImageView ivInst, ivFace, ivTwi, ivSna, ivTik, ivPin, ivVimo, ivYouu, ivLink, ivRed, ivBack;
    /**
     * Raw set of boxed Integer indices from 1 to 10 that are currently ticked. It starts empty for
     * every new instance of this screen, and its size is all the continue button checks. Because
     * it is a Set, remove(index) removes that value, not a position.
     */
    public HashSet selectedIndices = new HashSet();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sherni_socialmedia);
        getSharedPreferences(getPackageName() + "_your_pref_name", MODE_PRIVATE);
        getSharedPreferences("app_preferences", MODE_PRIVATE);
        // The native ad is requested only when the ads status equals "on", ignoring case; any
        // other value leaves the nativeAd view without a load call.
        if (SplashActivity.prefs.getAdsStatus().equalsIgnoreCase("on")) {
            // A missing native ad type key reads as "", which falls to loadNativeAdByMode; only
            // exactly "1" selects the large native ad.
            if (SplashActivity.prefs.sharedPreferences.getString(SplashActivity.prefs.nativeAdTypeKey, "").equals("1")) {
                new NativeAdLoader2(SHERNI_SocialMediaActivity.this).loadLargeNativeAd(
                        findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.nativeAd));
            } else {
                new NativeAdLoader2(SHERNI_SocialMediaActivity.this).loadNativeAdByMode(findViewById(
                        com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.nativeAd));
            }
        }
        // These fields must be assigned before any click can fire, because the listeners below and
        // toggleCategory dereference them at click time.
        llInst = findViewById(R.id.ll_inst);
        llFace = findViewById(R.id.ll_face);
        llTwi = findViewById(R.id.ll_twi);
        llSna = findViewById(R.id.ll_sna);
        llTik = findViewById(R.id.ll_tik);
        llPin = findViewById(R.id.ll_pin);
        llVimo = findViewById(R.id.ll_vimo);
        llYouu = findViewById(R.id.ll_youu);
        llLink = findViewById(R.id.ll_link);
        llRed = findViewById(R.id.ll_red);
        tvContinue = findViewById(R.id.tv_continue);
        tvInst = findViewById(R.id.tv_inst);
        tvFace = findViewById(R.id.tv_face);
        tvTwi = findViewById(R.id.tv_twi);
        tvSna = findViewById(R.id.tv_sna);
        tvTik = findViewById(R.id.tv_tik);
        tvPin = findViewById(R.id.tv_pin);
        tvVimo = findViewById(R.id.tv_vimo);
        tvYouu = findViewById(R.id.tv_youu);
        tvLink = findViewById(R.id.tv_link);
        tvRed = findViewById(R.id.tv_red);
        ivInst = findViewById(R.id.iv_inst);
        ivFace = findViewById(R.id.iv_face);
        ivTwi = findViewById(R.id.iv_twi);
        ivSna = findViewById(R.id.iv_sna);
        ivTik = findViewById(R.id.iv_tik);
        ivPin = findViewById(R.id.iv_pin);
        ivVimo = findViewById(R.id.iv_vimo);
        ivYouu = findViewById(R.id.iv_youu);
        ivLink = findViewById(R.id.iv_link);
        ivRed = findViewById(R.id.iv_red);
        ivBack = findViewById(R.id.iv_back);
        // The index passed here selects the matching switch case in toggleCategory. If these ten
        // mappings and those cases drift apart, a tap changes the set without updating any view.
        llInst.setOnClickListener(v -> toggleCategory(this, 1));

        llFace.setOnClickListener(v -> toggleCategory(this, 2));

        llTwi.setOnClickListener(v -> toggleCategory(this, 3));

        llSna.setOnClickListener(v -> toggleCategory(this, 4));

        llTik.setOnClickListener(v -> toggleCategory(this, 5));

        llPin.setOnClickListener(v -> toggleCategory(this, 6));

        llVimo.setOnClickListener(v -> toggleCategory(this, 7));

        llYouu.setOnClickListener(v -> toggleCategory(this, 8));

        llLink.setOnClickListener(v -> toggleCategory(this, 9));

        llRed.setOnClickListener(v -> toggleCategory(this, 10));

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: ticking two rows and then unticking one leaves size 1, so only the
                // toast appears. Any two distinct ticked indices pass.
                if (selectedIndices.size() < 2) {
                    Toast
                            .makeText(SHERNI_SocialMediaActivity.this, "Please select at least two Categories.",
                                    Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // Logged only after the two-category check passes, before any ad or
                    // navigation.
                    PrefsHelper.logEvent("SOCIALMEDIA");
                    // Uses contains rather than equals, so any screen flow string holding a "2"
                    // takes the cycling path.
                    if (SplashActivity.prefs.getScreenFlow().contains("2")) {
                        SHERNI_SocialMediaActivity.this.callNextActivity();
                    } else {
                        // The same ad choice is used throughout this class. Type exactly "1" calls
                        // retryInterstitial on a fresh InterstitialAds instance; anything else
                        // calls the static showForwardInterstitial. Either way the navigation
                        // lives in the callback, so the screen changes only when that callback
                        // runs.
                        if (SplashActivity.prefs.getInterstitialType().equals("1")) {
                            InterstitialAds inter_act = new InterstitialAds();
                            inter_act.retryInterstitial(SHERNI_SocialMediaActivity.this,
                                    () -> {
                                        Intent main = new Intent(SHERNI_SocialMediaActivity.this, StartActivity.class);
                                        startActivity(main);
                                        // Finishing removes this screen from the back stack, so
                                        // going back from StartActivity does not return here.
                                        finish();
                                    });
                        } else {
                            InterstitialAds.showForwardInterstitial(SHERNI_SocialMediaActivity.this, () -> {
                                Intent main = new Intent(SHERNI_SocialMediaActivity.this, StartActivity.class);
                                startActivity(main);
                                finish();
                            });
                        }
                    }
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the arrow through the same ad-then-finish path as the system back action.
                onBackPressed();
            }
        });
    }

    // Opens the next screen of the cycle stored in "AppPrefs", then advances or resets the index.
    private void callNextActivity() {
        // The array order defines the cycle. Position 3 is this class itself, so the fourth pass
        // opens a new copy of this screen with an empty selection.
        Class[] activities = {SHERNI_CountryActivity.class, SHERNI_WatchActivity.class,
                SHERNI_StartBrowserActivity.class, SHERNI_SocialMediaActivity.class};
        SharedPreferences appPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // Defaults to 0 when nothing is stored yet; this method only ever writes values from 0
        // through 4.
        int currentIndex = appPrefs.getInt("currentActivityIndex", 0);
        // Trace: a stored 0 opens SHERNI_CountryActivity and stores 1, and 1, 2 and 3 advance the
        // same way. A stored 4 takes the else branch, resets to 0 and opens StartActivity, so
        // every fifth call leaves the cycle.
        if (currentIndex < 4) {
            if (SplashActivity.prefs.getInterstitialType().equals("1")) {
                new InterstitialAds().retryInterstitial(this, () -> {
                    // The lambda captures currentIndex as read above, so the target stays the same
                    // even though the stored index is bumped before this callback runs.
                    startActivity(new Intent(this, activities[currentIndex]));
                    finish();
                });
            } else {
                InterstitialAds.showForwardInterstitial(this, () -> {
                    startActivity(new Intent(this, activities[currentIndex]));
                    finish();
                });
            }
            // Written right after the ad is requested, not inside its callback, so the index
            // advances as soon as this method runs. apply updates the in-memory value at once and
            // persists it in the background.
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("currentActivityIndex", currentIndex + 1);
            editor.apply();
        } else {
            // The reset is written before the ad is shown, so the next call starts again at
            // SHERNI_CountryActivity.
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("currentActivityIndex", 0);
            editor.apply();
            if (SplashActivity.prefs.getInterstitialType().equals("1")) {
                new InterstitialAds().retryInterstitial(this, () -> {
                    startActivity(new Intent(this, StartActivity.class));
                    finish();
                });
            } else {
                InterstitialAds.showForwardInterstitial(this, () -> {
                    startActivity(new Intent(this, StartActivity.class));
                    finish();
                });
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through finish in the ad
        // callback. Type "1" uses loadInterstitial here, not the retryInterstitial used on forward
        // navigation.
        if (SplashActivity.prefs.getInterstitialType().equals("1")) {
            InterstitialAds.loadInterstitial(SHERNI_SocialMediaActivity.this, () -> SHERNI_SocialMediaActivity.this.finish());
        } else {
            InterstitialAds.showForwardInterstitial(SHERNI_SocialMediaActivity.this,
                    () -> SHERNI_SocialMediaActivity.this.finish());
        }
    }

    // Selects or deselects a category: shows its check mark and highlights its label.
    public static void toggleCategory(SHERNI_SocialMediaActivity activity, int index) {
        // The index is boxed to Integer for the lookup. Membership decides the direction, so a
        // second tap on the same row undoes the first.
        if (activity.selectedIndices.contains(index)) {
            activity.selectedIndices.remove(index);
            // Deselected: hide the row's check image and return its label to black.
            switch (index) {
                case 1:
                    activity.ivInst.setVisibility(View.GONE);
                    activity.tvInst.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 2:
                    activity.ivFace.setVisibility(View.GONE);
                    activity.tvFace.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 3:
                    activity.ivTwi.setVisibility(View.GONE);
                    activity.tvTwi.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 4:
                    activity.ivSna.setVisibility(View.GONE);
                    activity.tvSna.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 5:
                    activity.ivTik.setVisibility(View.GONE);
                    activity.tvTik.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 6:
                    activity.ivPin.setVisibility(View.GONE);
                    activity.tvPin.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 7:
                    activity.ivVimo.setVisibility(View.GONE);
                    activity.tvVimo.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 8:
                    activity.ivYouu.setVisibility(View.GONE);
                    activity.tvYouu.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 9:
                    activity.ivLink.setVisibility(View.GONE);
                    activity.tvLink.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 10:
                    activity.ivRed.setVisibility(View.GONE);
                    activity.tvRed.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
            }
        } else {
            // Selected: the index joins the set before the views change. An index outside 1 to 10
            // would still count toward the two needed, but would change no view.
            activity.selectedIndices.add(index);
            // Show the row's check image and color its label with mainColor, the reverse of the
            // branch above.
            switch (index) {
                case 1:
                    activity.ivInst.setVisibility(View.VISIBLE);
                    activity.tvInst.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 2:
                    activity.ivFace.setVisibility(View.VISIBLE);
                    activity.tvFace.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 3:
                    activity.ivTwi.setVisibility(View.VISIBLE);
                    activity.tvTwi.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 4:
                    activity.ivSna.setVisibility(View.VISIBLE);
                    activity.tvSna.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 5:
                    activity.ivTik.setVisibility(View.VISIBLE);
                    activity.tvTik.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 6:
                    activity.ivPin.setVisibility(View.VISIBLE);
                    activity.tvPin.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 7:
                    activity.ivVimo.setVisibility(View.VISIBLE);
                    activity.tvVimo.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 8:
                    activity.ivYouu.setVisibility(View.VISIBLE);
                    activity.tvYouu.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 9:
                    activity.ivLink.setVisibility(View.VISIBLE);
                    activity.tvLink.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case 10:
                    activity.ivRed.setVisibility(View.VISIBLE);
                    activity.tvRed.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
            }
        }
    }
}

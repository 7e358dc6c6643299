/*
 * Shows a screen of ten tappable category tiles, lets the user toggle each on and off, and on
 * continue moves on through an interstitial ad. Each tile's click handler passes a fixed index
 * from 1 to 10 to toggleCategory, which flips that index in selectedIndices and shows or hides the
 * matching icon and recolors the label. The continue handler needs at least two selected indices,
 * logs an event, then picks the next step from flags read through the static SplashActivity.prefs
 * and hands navigation to an ad close listener. Back presses also pass through an interstitial
 * before the screen finishes.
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

import app.ads.InterstitialAds;
import app.ads.AdConfig;
import app.ads.NativeAdLoader2;
import app.ui.callbacks.PrefsHelper;
import app.ui.callbacks.IndexedActivityAdListener;
import app.ui.callbacks.StartAdCloseListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import java.util.HashSet;


/**
 * Views are public fields so that the static toggleCategory can reach them through the activity it
 * is given.
 */
public class SHERNI_WatchActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Tile containers that take the clicks; each maps to one fixed index in the listeners set up
     * in onCreate.
     */
    public LinearLayout netfLayout, starLayout, primeLayout, cinemaLayout, liveLayout, sabLayout, zeeLayout, youtubeLayout, appLayout, hulLayout;
    /**
     * Per-tile labels whose text color shows selection, plus continueLabel, which acts as the
     * continue button.
     */
    public TextView netfLabel, starLabel, primeLabel, cinemaLabel, liveLabel, sabLabel, zeeLabel, youtubeLabel, appLabel, hulLabel, continueLabel;
    /**
     * Per-tile icons made visible only while that tile is selected, plus backIcon for the back
     * action.
     */
    public ImageView netfIcon, starIcon, primeIcon, cinemaIcon, liveIcon, sabIcon, zeeIcon, youtubeIcon, appIcon, hulIcon, backIcon;

    /**
     * Indices of the tiles currently selected, each from 1 to 10. A set keeps a tile from being
     * counted twice, and its size is what the continue check compares against two. It starts empty
     * for every new instance.
     */
    public HashSet<Integer> selectedIndices = new HashSet<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, since the lookups search this inflated layout.
        setContentView(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.layout.activity_sherni_select_watch);

        getSharedPreferences(getPackageName() + "_your_pref_name", MODE_PRIVATE);

        getSharedPreferences("app_preferences", MODE_PRIVATE);

        // Reads the static SplashActivity.prefs, so that field has to be set before this screen is
        // created. The status match ignores case, so "on" and "ON" both load a native ad.
        if (SplashActivity.prefs.getAdStatus().equalsIgnoreCase("on")) {
            AdConfig config = SplashActivity.prefs;
            // A missing type key reads as the empty string and so falls through to
            // loadNativeAdByMode.
            if (config.sharedPreferences.getString(config.nativeAdTypeKey, "").equals("1")) {
                new NativeAdLoader2(this).loadFacebookLargeAd(findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.nativeAd));
            } else {
                new NativeAdLoader2(this).loadNativeAdByMode(findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.nativeAd));

            }

        }

        // Each id must exist in activity_sherni_select_watch; a missing one leaves its field null,
        // and the listener setup below would then throw.
        netfLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_netf);
        starLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_star);
        primeLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_prime);
        cinemaLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_cin);
        liveLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_liv);
        sabLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_sab);
        zeeLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_zee);
        youtubeLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_you);
        appLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_app);
        hulLayout = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.ll_hul);

        netfLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_netf);
        starLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_star);
        primeLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_prime);
        cinemaLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_cin);
        liveLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_liv);
        sabLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_sab);
        zeeLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_zee);
        youtubeLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_you);
        appLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_app);
        hulLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_hul);
        continueLabel = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.tv_continue);

        netfIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_netf);
        starIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_star);
        primeIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_prime);
        cinemaIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_cin);
        liveIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_liv);
        sabIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_sab);
        zeeIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_zee);
        youtubeIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_you);
        appIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_app);
        hulIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_hul);

        backIcon = findViewById(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.id.iv_back);

        // The indices 1 to 10 here must match the case labels in toggleCategory. An index with no
        // case would still be added to or removed from the set, but nothing on screen would
        // change.
        netfLayout.setOnClickListener(v -> toggleCategory(this, 1));
        starLayout.setOnClickListener(v -> toggleCategory(this, 2));
        primeLayout.setOnClickListener(v -> toggleCategory(this, 3));
        cinemaLayout.setOnClickListener(v -> toggleCategory(this, 4));
        liveLayout.setOnClickListener(v -> toggleCategory(this, 5));
        sabLayout.setOnClickListener(v -> toggleCategory(this, 6));
        zeeLayout.setOnClickListener(v -> toggleCategory(this, 7));
        youtubeLayout.setOnClickListener(v -> toggleCategory(this, 8));
        appLayout.setOnClickListener(v -> toggleCategory(this, 9));
        hulLayout.setOnClickListener(v -> toggleCategory(this, 10));

        // Continue handler: it checks the selection count, then picks one of three routes, the
        // browser screen, the rotating activity list or StartActivity, each reached only after an
        // interstitial closes.
        continueLabel.setOnClickListener(v -> {
            // Example: tapping netf and star gives {1, 2}, size 2, so it passes. Tapping netf
            // again gives {2}, size 1, so the toast shows and nothing else happens.
            if (selectedIndices.size() < 2) {
                Toast.makeText(SHERNI_WatchActivity.this, "Please select at least two Categories.", Toast.LENGTH_SHORT).show();
            } else {
                // The event is logged only once the two-selection rule has passed, before any ad
                // is requested.
                PrefsHelper.logEvent("ISWATCH");

                // The browser route needs the flags to contain "1" and the ISBROWSWER preference
                // to be false or absent. If either fails, control drops to the else branch below.
                if (SplashActivity.prefs.getBrowserFlags().contains("1") && !PrefsHelper.preferences.getBoolean("ISBROWSWER", false)) {

                    // Ad mode "1" uses retryInterstitial on a fresh InterstitialAds, and any other
                    // value uses the static showForwardInterstitial. In every branch navigation
                    // happens only inside the close callback.
                    if (SplashActivity.prefs.getAdMode().equals("1")) {
                        InterstitialAds adManager = new InterstitialAds();
                        adManager.retryInterstitial(this, new InterstitialAds.AdClosedListener() {
                            @Override
                            public void onAdClosed() {

                                // This activity is not finished here, so it stays on the back
                                // stack beneath the browser screen.
                                Intent intent1 = new Intent(SHERNI_WatchActivity.this, SHERNI_StartBrowserActivity.class);
                                startActivity(intent1);

                            }
                        });
                    } else {
                        InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                            @Override
                            public void onAdClosed() {


                                Intent intent1 = new Intent(SHERNI_WatchActivity.this, SHERNI_StartBrowserActivity.class);
                                startActivity(intent1);

                            }
                        });
                    }
                } else {
                    // The flags containing "2" selects the rotating route. Any other flags value,
                    // or the browser route being ruled out, leads to StartActivity instead.
                    if (SplashActivity.prefs.getBrowserFlags().contains("2")) {


                        // The order of this array sets the rotation order, and it includes this
                        // class itself at position 1.
                        Class<?>[] activities = {
                                SHERNI_CountryActivity.class,
                                SHERNI_WatchActivity.class,
                                SHERNI_StartBrowserActivity.class,
                                SHERNI_SocialMediaActivity.class
                        };

                        // The rotation counter lives in its own "AppPrefs" file, so it keeps its
                        // value across app restarts.
                        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                        int currentIndex = prefs.getInt("currentActivityIndex", 0); // Default = 0

                        // Example: successive continues read 0, 1, 2 and 3 and take this branch.
                        // The fifth reads 4, which is not below the length of 4, so it goes to the
                        // reset branch. The cycle then starts again at 0.
                        if (currentIndex < activities.length) {
                            if (SplashActivity.prefs.getAdMode().equals("1")) {
                                InterstitialAds adManager = new InterstitialAds();
                                // The listener receives the array and the index read before the
                                // increment below. Which screen it opens is left to that listener.
                                adManager.retryInterstitial(this, new IndexedActivityAdListener(this, activities, currentIndex));
                            } else {
                                InterstitialAds.showForwardInterstitial(this, new IndexedActivityAdListener(this, activities, currentIndex));
                            }

                            // Increment and save the next index
                            SharedPreferences.Editor editor = prefs.edit();
                            // This is saved as soon as the ad call returns, not when the ad
                            // closes. Because apply updates the in-memory preferences at once, a
                            // quick second tap already sees the advanced index.
                            editor.putInt("currentActivityIndex", currentIndex + 1);
                            editor.apply();
                        } else {
                            SharedPreferences.Editor editor = prefs.edit();
                            // The counter is reset before the ad call, so the continue after this
                            // one starts from the first array entry.
                            editor.putInt("currentActivityIndex", 0);
                            editor.apply();
                            if (SplashActivity.prefs.getAdMode().equals("1")) {
                                InterstitialAds adManager = new InterstitialAds();
                                // Here the listener gets only the activity, with no array or
                                // index.
                                adManager.retryInterstitial(this, new StartAdCloseListener(this));
                            } else {
                                InterstitialAds.showForwardInterstitial(this, new StartAdCloseListener(this));
                            }

                        }


                    } else {
                        // This is the fallback route, used when neither flag branch applies. It
                        // leads to StartActivity.
                        if (SplashActivity.prefs.getAdMode().equals("1")) {
                            InterstitialAds adManager = new InterstitialAds();
                            adManager.retryInterstitial(this, new InterstitialAds.AdClosedListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent1 = new Intent(SHERNI_WatchActivity.this, StartActivity.class);
                                    startActivity(intent1);
                                    // This has to follow startActivity directly so the slide
                                    // animations apply to that transition.
                                    overridePendingTransition(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.anim.sherni_slide_in_right, com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.anim.sherni_slide_out_left);

                                    // Finishing removes this screen, so going back from
                                    // StartActivity does not return here, unlike the browser route
                                    // above.
                                    finish();
                                }
                            });
                        } else {
                            InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                                @Override
                                public void onAdClosed() {

                                    Intent intent1 = new Intent(SHERNI_WatchActivity.this, StartActivity.class);
                                    startActivity(intent1);
                                    overridePendingTransition(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.anim.sherni_slide_in_right, com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.anim.sherni_slide_out_left);

                                    finish();
                                }
                            });
                        }

                    }
                }

            }
        });

        // The back icon goes through the same ad-gated onBackPressed as the system back action.
        backIcon.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Flips one index in the activity's selection set and mirrors the new state in the views. A
     * selected tile shows its icon and uses mainColor for its label; a deselected tile hides the
     * icon and turns the label black. Only indices 1 to 10 have matching views.
     */
    public static void toggleCategory(SHERNI_WatchActivity activity, int index) {
        // Membership decides the direction: a second tap on the same tile undoes the first.
        if (activity.selectedIndices.contains(index)) {
            // The int is autoboxed to Integer, so this removes the value from the set. HashSet has
            // no position-based remove.
            activity.selectedIndices.remove(index);
            switch (index) {
                case 1:
                    // GONE rather than INVISIBLE, so the hidden icon also gives up its layout
                    // space.
                    activity.netfIcon.setVisibility(View.GONE);
                    activity.netfLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 2:
                    activity.starIcon.setVisibility(View.GONE);
                    activity.starLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 3:
                    activity.primeIcon.setVisibility(View.GONE);
                    activity.primeLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 4:
                    activity.cinemaIcon.setVisibility(View.GONE);
                    activity.cinemaLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 5:
                    activity.liveIcon.setVisibility(View.GONE);
                    activity.liveLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 6:
                    activity.sabIcon.setVisibility(View.GONE);
                    activity.sabLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 7:
                    activity.zeeIcon.setVisibility(View.GONE);
                    activity.zeeLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 8:
                    activity.youtubeIcon.setVisibility(View.GONE);
                    activity.youtubeLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 9:
                    activity.appIcon.setVisibility(View.GONE);
                    activity.appLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
                case 10:
                    activity.hulIcon.setVisibility(View.GONE);
                    activity.hulLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.black));
                    break;
            }
        } else {
            // Adding comes before the view update, so the set and the visuals change together
            // within a single tap.
            activity.selectedIndices.add(index);
            switch (index) {
                case 1:
                    // VISIBLE restores the icon that the deselect branch set to GONE.
                    activity.netfIcon.setVisibility(View.VISIBLE);
                    activity.netfLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 2:
                    activity.starIcon.setVisibility(View.VISIBLE);
                    activity.starLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 3:
                    activity.primeIcon.setVisibility(View.VISIBLE);
                    activity.primeLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 4:
                    activity.cinemaIcon.setVisibility(View.VISIBLE);
                    activity.cinemaLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 5:
                    activity.liveIcon.setVisibility(View.VISIBLE);
                    activity.liveLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 6:
                    activity.sabIcon.setVisibility(View.VISIBLE);
                    activity.sabLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 7:
                    activity.zeeIcon.setVisibility(View.VISIBLE);
                    activity.zeeLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 8:
                    activity.youtubeIcon.setVisibility(View.VISIBLE);
                    activity.youtubeLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 9:
                    activity.appIcon.setVisibility(View.VISIBLE);
                    activity.appLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
                case 10:
                    activity.hulIcon.setVisibility(View.VISIBLE);
                    activity.hulLabel.setTextColor(activity.getResources().getColor(com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R.color.mainColor));
                    break;
            }
        }
    }

    /**
     * Back is routed through an interstitial, and the activity finishes only from the ad close
     * callback. The base implementation is never invoked here.
     */
    @Override
    public final void onBackPressed() {
        // Ad mode "1" uses loadInterstitial here, whereas the continue routes use
        // retryInterstitial in that mode.
        if (SplashActivity.prefs.getAdMode().equals("1")) {
            InterstitialAds.loadInterstitial(this, new InterstitialAds.AdClosedListener() {
                @Override
                public void onAdClosed() {
                    // Finishing here is the only path by which back leaves this screen in this
                    // mode.
                    finish();
                }
            });
        } else {
            InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                @Override
                public void onAdClosed() {
                    // This is the same finish, reached through the static showForwardInterstitial
                    // when the ad mode is anything other than "1".
                    finish();
                }
            });
        }

    }

}

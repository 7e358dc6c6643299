/*
 * Shows a three-page intro with an optional adaptive banner, then marks the intro as seen and
 * picks the next screen from the steps string in AdConfig. onCreate builds the pager, whose
 * page-change listener keeps currentPage and the button label in step, and the button click goes
 * to ClickDispatcher. openNextScreen picks a target activity and opens it only through an
 * interstitial, whose close callback does the launch. SplashActivity.prefs is the shared config
 * read by both the banner and the routing.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.ads.InterstitialAds;
import app.ui.callbacks.AdClosedActivityLauncher;
import app.ui.callbacks.AdClosedToStart;
import app.ui.callbacks.ClickDispatcher;
import app.ui.callbacks.PrefsHelper;
import app.ui.callbacks.WelcomeBannerAdListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_CountryActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_SocialMediaActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_StartBrowserActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_WatchActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

import databinding.WelcomeBinding;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Intro pager. "Next" moves a page on; on the last page the button reads "Start" and
 * openNextScreen routes on like the terms screen, after an interstitial.
 */
public final class WelcomeScreen extends AppCompatActivity {
    /**
     * Must not exceed the length of TITLES and TEXTS, since instantiateItem indexes them by
     * position.
     */
    public static int pageCount = 3;
    public WelcomeBinding binding;
    /**
     * Kept by onPageSelected and read by the back handler to step one page back.
     */
    public int currentPage;
    public ShimmerFrameLayout shimmerFrameLayout;
    public FrameLayout bannerContainer;

    /**
     * Parallel arrays: page n shows TITLES[n] then TEXTS[n].
     */
    private static final int[] TITLES = {R.string.a_welcome_title_1, R.string.a_welcome_title_2, R.string.a_welcome_title_3};
    private static final int[] TEXTS = {R.string.a_welcome_text_1, R.string.a_welcome_text_2, R.string.a_welcome_text_3};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own TextView, so an identity comparison matches.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(WelcomeScreen.this);
                page.setGravity(Gravity.CENTER);
                page.setPadding(48, 48, 48, 48);
                page.setTextSize(18f);
                // Title and body separated by a blank line.
                page.setText(getString(TITLES[position]) + "\n\n" + getString(TEXTS[position]));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // With pageCount 3, only position 2 shows Start.
                binding.inputView.setText(position == pageCount - 1 ? "Start" : getString(R.string.a_next));
            }
        });
        binding.inputView.setOnClickListener(new ClickDispatcher(this, 0));
        loadBanner();
    }

    /** Banner with shimmer while Ad_Status and Intro_Banner_Status are "on". */
    private void loadBanner() {
        // No banner when the config isn't loaded or either flag isn't "on", compared ignoring
        // case; a missing key reads as "" and so also hides it.
        AdConfig config = SplashActivity.prefs;
        if (config == null || !StringsKt.equals(config.prefs.getString(config.adStatus, ""), "on", true)
                || !StringsKt.equals(config.prefs.getString(config.introBannerStatus, ""), "on", true)) {
            return;
        }
        shimmerFrameLayout = binding.frameShimmer;
        bannerContainer = binding.banner;
        // Shimmer shows and the banner stays hidden while the ad loads; WelcomeBannerAdListener
        // receives the container and the ad holder for the result.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        bannerContainer.setVisibility(View.GONE);
        // Holds the AdView in a shared reference so the listener sees the same instance.
        Ref.ObjectRef<AdView> adHolder = new Ref.ObjectRef<>();
        adHolder.element = new AdView(this);
        adHolder.element.setAdUnitId(config.prefs.getString(config.admobAdaptiveBannerId, ""));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Adaptive size takes the width in dp: 1080 px at density 2.625 gives 411 dp.
        adHolder.element.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        Bundle extras = new Bundle();
        // AdMob adapter extra asking for a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");
        adHolder.element.setAdListener(new WelcomeBannerAdListener(this, bannerContainer, adHolder));
        adHolder.element.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /** Marks the intro as seen, then routes by AppExtraScreen like the terms screen. */
    public final void openNextScreen() {
        // After the process was recreated on this screen, the splash has not run to set prefs.
        if (SplashActivity.prefs == null) {
            SplashActivity.prefs = new AdConfig(this);
        }
        // Flag stored in the prefs file named by package name plus app name.
        getSharedPreferences(getPackageName() + getString(R.string.app_name), 0).edit().putBoolean("IsFirstTimeIntro", false).apply();
        // activities and flags are parallel: index i pairs flag i with activity i.
        Class<?>[] activities = {
                SHERNI_CountryActivity.class,
                SHERNI_WatchActivity.class,
                SHERNI_StartBrowserActivity.class,
                SHERNI_SocialMediaActivity.class
        };
        String[] flags = {"ISCONUTRY", "ISWATCH", "ISBROWSWER", "SOCIALMEDIA"};
        // Steps containing a "0" skip both branches and go straight to start.
        String steps = SplashActivity.prefs.getSteps();
        // Mode 1 opens the first activity whose flag is off. With ISCONUTRY on and ISWATCH off, i
        // is 1 and the watch screen opens; with all four on, the loop ends and the start path
        // below runs. If steps hold both "1" and "2", this branch wins.
        if (!steps.contains("0") && steps.contains("1")) {
            for (int i = 0; i < flags.length; i++) {
                if (!PrefsHelper.isEnabled(flags[i])) {
                    InterstitialAds.showForwardInterstitial(this, new AdClosedActivityLauncher(this, activities, i));
                    return;
                }
            }
        } else if (!steps.contains("0") && steps.contains("2")) {
            // Mode 2 rotates across calls: stored index 0 opens the country screen and saves 1,
            // and so on; at 4 the index resets to 0 and this call goes to start.
            SharedPreferences sharedPref = getSharedPreferences("AppPrefs", MODE_PRIVATE);
            int currentIndex = sharedPref.getInt("currentActivityIndex", 0);
            if (currentIndex < activities.length) {
                sharedPref.edit().putInt("currentActivityIndex", currentIndex + 1).apply();
                InterstitialAds.showForwardInterstitial(this, new AdClosedActivityLauncher(this, activities, currentIndex));
                return;
            }
            sharedPref.edit().putInt("currentActivityIndex", 0).apply();
        }
        // Reached when no branch opened an activity.
        InterstitialAds.showForwardInterstitial(this, new AdClosedToStart(this));
    }

    public final void finishWelcomeActivityWithResultOk() {
        // Hands RESULT_OK to the activity that started this one, then closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps one page at a time before leaving the screen from page 0.
        if (currentPage > 0) {
            currentPage--;
            binding.viewPager.setCurrentItem(currentPage);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Runs the app's start screen, with flag strings from SplashActivity.prefs compared against "1" or
 * "on" to decide what appears. onCreate chooses between a native ad, a collapsible adaptive banner
 * and a static app banner, and shows exactly one of the share or more-apps buttons. Tapping start
 * clears the cache directory, then either requests media permissions or shows an interstitial that
 * opens MainActivity once it closes. Back presses advance a counter in PrefsStore.prefs that
 * periodically shows a rating dialog; otherwise they show a bottom-sheet exit dialog holding
 * either a house ad from SplashActivity.pendingItems or a plain prompt. The adView created in
 * onCreate is released in onDestroy.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.ActionClickListener;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.ads.RateAppClickListener;
import app.ads.ShareImageClickListener;

import storage.CacheCleaner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders.Z_ExitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;

import dialogs.MoreAppsClickListener;
import dialogs.RateDialogFragment;

import exit.ExitDialogClickListener;

import java.util.Random;

import clicks.ClickHandler;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.settings.PrefsStore;

import app.splash.BannerAdListener;
import app.splash.DialogActionClickListener;
import app.splash.ExitClickListener;
import app.splash.MarketLinkClickListener;

import audio.util.AudioUtils;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null unless the start-banner flag is on; onDestroy relies on that null check.
     */
    public AdView adView = null;
    /**
     * adaptiveBannerLayout is shown with the shimmer while the banner loads; bannerLayout starts
     * hidden and is handed to BannerAdListener.
     */
    public FrameLayout adaptiveBannerLayout, bannerLayout;
    public static final int ZERO = 0;
    public ImageView startButton;
    public ImageView privacyButton;
    public ImageView rateButton;
    public ImageView moreAppButton;
    public ImageView shareAppButton;
    public ImageView appBanner;
    public ShimmerFrameLayout shimmerFrame;

    /**
     * Opens url in a Custom Tab with a green toolbar, pinned to Chrome when it is installed and
     * otherwise left for the system to resolve; any exception, such as a bad colour or url, is
     * printed and swallowed.
     */
    public static void openUrlInCustomTab(StartActivity context, String url) {
        try {
            String colorCode = "#66bb6a";
            PackageManager packageManager = context.getPackageManager();
            boolean chromeInstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so
                // chromeInstalled becomes true only if this call returns.
                packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                chromeInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Chrome is not installed, fall back to the default browser
            }
            if (chromeInstalled) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor(colorCode));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {

                // Same tab setup as the Chrome branch, but without setPackage, so any capable
                // browser may handle it.
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor(colorCode));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from onCreate after the ad setup; it is the only place startButton is assigned.
     */
    public final void init() {
        AudioUtils.setupToolbar(StartActivity.this, getString(R.string.app_name), false);
        startButton = findViewById(R.id.ivStart);
        Glide.with(StartActivity.this).load(R.drawable.a_btn_start).into(startButton);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // With direct exit on, back opens Z_ExitActivity and skips both the rating logic and the
        // exit sheet; super.onBackPressed is never called, so this activity is not finished here.
        if (SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyDirectExit, "").equals("1")) {
            startActivity(new Intent(this, Z_ExitActivity.class));
        } else {
            // A stored rating count of 0 turns the periodic rating prompt off.
            int rate_count = Integer.parseInt(SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyRatingCount, ""));
            // The prompt also requires that ISRATING and isRateDialogCheck are both still false.
            if (!PrefsStore.prefs.getBoolean("ISRATING", false) && rate_count != 0 && !PrefsStore.prefs.getBoolean("isRateDialogCheck", false)) {
                int isopenratecount = Integer.parseInt(SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyRatingCount, ""));
                int backCount = Integer.valueOf(PrefsStore.prefs.getInt("App_RatingDialogCurrentCount", 0));
                // Trace with a rating count of 3: presses one to three read 0, 1 and 2 and store
                // 1, 2 and 3; the fourth reads 3, which is above 0 and divisible by 3, so the
                // counter resets and the rating dialog shows.
                if (backCount > 0 && backCount % isopenratecount == 0) {
                    try {
                        SharedPreferences.Editor editad = PrefsStore.prefs.edit();
                        editad.putInt("App_RatingDialogCurrentCount", 0);
                        editad.apply();

                        String link = SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyRateLink, "");
                        String TAG = RateDialogFragment.TAG;

                        // Returning here means the exit sheet is not shown on this press; the
                        // catch also returns, so a failed show skips the sheet too.
                        RateDialogFragment.Companion.show(getSupportFragmentManager(), this, link);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Any non-prompting press counts up and falls through to the exit sheet below.
                    int dialogCount = backCount + 1;
                    SharedPreferences.Editor editad = PrefsStore.prefs.edit();
                    editad.putInt("App_RatingDialogCurrentCount", dialogCount);
                    editad.apply();
                }
            }
            // Builds a full-width, wrap-height, expanded bottom sheet with a transparent window
            // background and custom animation.
            BottomSheetDialog dialog = new BottomSheetDialog(StartActivity.this);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first means only width, height and animation are
            // changed.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.AD_DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCancelable(true);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            // The house-ad layout is used only when the back-ad flag is "1" and there is at least
            // one pending item; otherwise the plain exit layout is used.
            if (SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyAdBack, "").equals("1") && !SplashActivity.pendingItems.isEmpty()) {
                dialog.setContentView(R.layout.sherni_ad_exit_dialog);
                // The sheet is not shown while the activity is finishing, but its views are still
                // filled in below.
                if (!isFinishing()) {
                    dialog.show();
                }
                Random random = new Random();
                // pendingItems is non-empty here (checked above), because nextInt throws on a bound
                // of 0. The same index picks the icon, banner, title, text and market link, so they all
                // describe one item.
                int adPosition = random.nextInt(SplashActivity.pendingItems.size());

                ImageView adAppIconIv = dialog.findViewById(R.id.adAppLogo);
                ImageView adImageIv = dialog.findViewById(R.id.ad_media);
                TextView adTitleTv = dialog.findViewById(R.id.adTitle);
                RatingBar RbApps = dialog.findViewById(R.id.rbAppsRating);
                TextView adBodyTv = dialog.findViewById(R.id.adDic);
                LinearLayout allclick = dialog.findViewById(R.id.allclick);
                LinearLayout llExit = dialog.findViewById(R.id.llExit);

                Glide.with(getApplicationContext()).load(SplashActivity.pendingItems.get(adPosition).iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade(300)).into(adAppIconIv);
                Glide.with(getApplicationContext()).load(SplashActivity.pendingItems.get(adPosition).bannerUrl).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade(300)).into(adImageIv);

                // nextInt(max - min) is nextInt(2), so the displayed rating is 4 or 5, chosen at
                // random rather than taken from the item.
                int min = 4;
                int max = 6;
                int randomNum = random.nextInt(max - min) + min;
                RbApps.setRating(randomNum);

                adTitleTv.setText(SplashActivity.pendingItems.get(adPosition).title);
                RbApps.setRating(randomNum);
                adBodyTv.setText(SplashActivity.pendingItems.get(adPosition).description);

                // Passing adPosition lets the click target the same item whose icon and text are
                // displayed.
                allclick.setOnClickListener(new MarketLinkClickListener(allclick, StartActivity.this, adPosition));

                // Exiting the house ad is delegated to ExitClickListener together with this sheet.
                llExit.setOnClickListener(new ExitClickListener(llExit, StartActivity.this, dialog));
            } else {
                dialog.setContentView(R.layout.ad_exit_dialog);
                if (!isFinishing()) {
                    dialog.show();
                }
                TextView tvExit = dialog.findViewById(R.id.tvExit);
                TextView btnExit = dialog.findViewById(R.id.btn_exit);
                TextView no = dialog.findViewById(R.id.no);
                LinearLayout llExit1 = dialog.findViewById(R.id.llExit1);
                LinearLayout llExit = dialog.findViewById(R.id.llExit);
                // Defaults to showing llExit, which holds the native ad; the else branch flips
                // this when exit natives are off.
                llExit1.setVisibility(View.GONE);
                llExit.setVisibility(View.VISIBLE);
                if (SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyExitNative, "").equals("1")) {
                    new NativeAdLoader2(StartActivity.this).loadNativeAd((ViewGroup) dialog.findViewById(R.id.nativeAd));
                } else {
                    llExit1.setVisibility(View.VISIBLE);
                    llExit.setVisibility(View.GONE);
                }
                // The numeric arguments 1, 3 and 0 select behaviour inside those listener classes.
                btnExit.setOnClickListener(new ExitDialogClickListener(dialog, 1, StartActivity.this));
                no.setOnClickListener(new ClickHandler(3, dialog));
                tvExit.setOnClickListener(new DialogActionClickListener(dialog, 0, StartActivity.this));
            }

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below.
        setContentView((int) R.layout.activity_zstart);
        getSharedPreferences("permissionStatus", 0);
        adaptiveBannerLayout = findViewById(R.id.adaptivebannerlay);
        appBanner = findViewById(R.id.appbanner);
        shimmerFrame = findViewById(R.id.frameShimmer);

        bannerLayout = StartActivity.this.findViewById(R.id.banner);
        // Hidden at start; only BannerAdListener receives it afterwards.
        bannerLayout.setVisibility(View.GONE);

        // With ads on, the static app banner is hidden, and the native ad and the adaptive banner
        // are each gated by their own flag; with ads off only the app banner shows.
        if (SplashActivity.prefs.getAdStatus().equals("on")) {
            appBanner.setVisibility(View.GONE);
            if (SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyNativeCreate, "").equals("1")) {
                NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(StartActivity.this);
                nativeAdLoader.loadNativeAd((ViewGroup) findViewById(R.id.nativeAd));
            }
            if (SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyNativeStart, "").equals("1")) {
                adaptiveBannerLayout.setVisibility(View.VISIBLE);
                shimmerFrame.setVisibility(View.VISIBLE);
                shimmerFrame.startShimmer();

                adView = new AdView(this);
                // The ad unit id comes from stored prefs rather than from resources.
                adView.setAdUnitId(SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyAdaptiveUnitId, ""));
                WindowMetrics windowMetrics;
                Rect bounds = null;
                // WindowMetrics exists only from API 30; below that, bounds stays null and the
                // display width is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowMetrics = getWindowManager().getCurrentWindowMetrics();
                } else {
                    windowMetrics = null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bounds = windowMetrics.getBounds();
                }
                float density;
                // No layout pass has run yet in onCreate, so getWidth normally returns 0 and the
                // window or display width is used.
                float adWidthPixels = bannerLayout.getWidth();
                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
                }
                density = getResources().getDisplayMetrics().density;
                // Adaptive sizes take width in dp; for example, 1080 px at density 2.625 gives 411
                // dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                adView.setAdSize(adSize);

                final Bundle adExtras = new Bundle();
                // The "collapsible"="bottom" extra, passed through the AdMob adapter bundle, asks
                // for a banner that collapses at the bottom.
                adExtras.putString("collapsible", "bottom");
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, adExtras);
                AdRequest adRequest = adRequestBuilder.build();

                // Start loading the ad in the background.
                adView.loadAd(adRequest);

                // The listener is attached just after loadAd and receives bannerLayout, which it
                // can reveal.
                adView.setAdListener(new BannerAdListener(this, bannerLayout));
            }
        } else {
            appBanner.setVisibility(View.VISIBLE);
        }
        // init runs after the ad setup and before the click listeners are wired.
        init();

        findViewById(R.id.ivStart).setOnClickListener(this);
        privacyButton = findViewById(R.id.ll_Privacy);
        rateButton = findViewById(R.id.rl_rate);
        shareAppButton = findViewById(R.id.ShareApp);
        moreAppButton = findViewById(R.id.MoreApp);
        // Exactly one of share and more-apps is visible: more-apps when keyShareFirst is "1",
        // share otherwise.
        if (SplashActivity.prefs.prefs.getString(SplashActivity.prefs.keyShareFirst, "").equals("1")) {
            shareAppButton.setVisibility(View.GONE);
            moreAppButton.setVisibility(View.VISIBLE);
        } else {
            moreAppButton.setVisibility(View.GONE);
            shareAppButton.setVisibility(View.VISIBLE);
        }

        // Each listener receives a numeric code plus this activity; what each code does lives in
        // those classes.
        privacyButton.setOnClickListener(new ActionClickListener(5, this));
        rateButton.setOnClickListener(new RateAppClickListener(2, this));
        shareAppButton.setOnClickListener(new ShareImageClickListener(2, this));
        moreAppButton.setOnClickListener(new MoreAppsClickListener(2, this));

    }


    /**
     * Asks for microphone access plus media access with request code 0; from API 33 the granular
     * READ_MEDIA permissions replace the external-storage pair.
     */
    public static void requestAppPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The annotation silences lint's InlinedApi warning for constants that this branch
            // reaches only on API 33 and above.
            @SuppressLint("InlinedApi") String[] newStorageReadPermissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
            ActivityCompat.requestPermissions(activity, newStorageReadPermissions, 0);
        } else {
            String[] oldStorageReadPermissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(activity, oldStorageReadPermissions, 0);
        }
    }

    /**
     * Returns true only when all three permissions for the running API level are granted; before
     * API 23 permissions are granted at install, so it returns true.
     */
    public static boolean hasAppPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return !((ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return !((ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED));
        } else return true;
    }

    @Override
    public void onClick(View view) {
        // Only the start button is handled; the cache is cleared on every tap, before the
        // permission check.
        if (view.getId() == R.id.ivStart) {
            {
                CacheCleaner.clean(getApplicationContext().getCacheDir());
                // Without permissions, the tap only requests them, and the user must tap again
                // after granting to continue.
                if (!hasAppPermissions(StartActivity.this)) {
                    requestAppPermissions(StartActivity.this);
                } else {
                    // MainActivity is started only from onAdClosed, so navigation waits until the
                    // interstitial flow reports it closed.
                    InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                        @Override
                        public final void onAdClosed() {
                            Intent intent = new Intent(StartActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * With bootTime fixed at 0, elapsedTime equals elapsedRealtime, so this is true only in the
     * first 1000 ms after the device booted.
     */
    public final boolean isWithinOneSecondOfBoot() {
        long bootTime = 0;
        long elapsedTime = SystemClock.elapsedRealtime() - bootTime;
        return elapsedTime < 1000;
    }

}

/*
 * Shows a single-choice list of ten country rows, lets the user toggle one selection, and on
 * continue picks the next screen from stored ad and flow settings, with an interstitial shown
 * first. onCreate binds the rows, their check icons and labels, then wires each row to
 * countryClick with a fixed index from 1 to 10. countryClick and sherniCountryClearImgAndTv share
 * click_country_index and the view fields, and together keep at most one row highlighted. The
 * continue handler reads SplashActivity.prefs and PrefsHelper.preferences, so
 * PrefsHelper.preferences must be set, as the top of onCreate does, before any tap. In flow mode
 * "2" it also steps a counter kept in the "AppPrefs" file from one visit to the next.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;
import app.ui.callbacks.PrefsHelper;
import app.ui.callbacks.IndexedActivityAdListener;
import app.ui.callbacks.StartAdCloseListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;


public class SHERNI_CountryActivity extends AppCompatActivity {

    /**
     * Clickable rows, one per country. Each row's listener passes its own fixed index to
     * countryClick.
     */
    public LinearLayout ll_afghanistan,ll_india,ll_japan,ll_usa,ll_canada,ll_australia,ll_pakistan,ll_oman,ll_qatar,ll_zimbabwe;
    /**
     * Country labels turn mainColor when their row is selected and black otherwise. tv_continue is
     * the button that runs the navigation logic.
     */
    public TextView tv_afghanistan,tv_india,tv_japan,tv_usa,tv_canada,tv_australia,tv_pakistan,tv_oman,tv_qatar,tv_zimbabwe,tv_continue;
    /**
     * Check icons, GONE by default after a clear, and made VISIBLE only for the selected row.
     */
    public ImageView iv_afghanistan,iv_india,iv_japan,iv_usa,iv_canada,iv_australia,iv_pakistan,iv_oman,iv_qatar,iv_zimbabwe;
    /**
     * Selected country as 1 to 10 in row order, Afghanistan through Zimbabwe, or -1 when nothing
     * is selected. The continue handler refuses to proceed while it is -1.
     */
    public int click_country_index = -1;

    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null
        // and the later setOnClickListener calls throw.
        setContentView(R.layout.activity_sherni_select_category);

        // The shared static preferences are created only once per process. The continue handler
        // later reads the "ISWATCH" flag from them, so this must run first.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences(getPackageName(), 0);
        }

        getSharedPreferences(getPackageName() + "_your_pref_name", Context.MODE_PRIVATE);
         getSharedPreferences( "app_preferences", Context.MODE_PRIVATE);

        // Ads status is compared case-insensitively, so "ON" and "On" also enable the native ad.
        // Any other value leaves the nativeAd container untouched.
        if (SplashActivity.prefs.getAdsStatus().equalsIgnoreCase("on")){
            // Native ad type "1" selects the large-ad loader. Any other value, including the empty
            // default when the key is missing, uses loadNativeAdByMode on the same container.
            if (SplashActivity.prefs.preferences.getString(SplashActivity.prefs.nativeAdTypeKey,"").equals("1")){
                NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
                ViewGroup container = findViewById(R.id.nativeAd);
                nativeAdLoader.loadFacebookLargeAd(container);
            }else {
                NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
                ViewGroup container = findViewById(R.id.nativeAd);
                nativeAdLoader.loadNativeAdByMode(container);
            }
        }


        //ll
        ll_afghanistan = findViewById(R.id.ll_afghanistan);
        ll_india = findViewById(R.id.ll_india);
        ll_japan = findViewById(R.id.ll_japan);
        ll_usa = findViewById(R.id.ll_usa);
        ll_canada = findViewById(R.id.ll_canada);
        ll_australia = findViewById(R.id.ll_australia);
        ll_pakistan = findViewById(R.id.ll_pakistan);
        ll_oman = findViewById(R.id.ll_oman);
        ll_qatar = findViewById(R.id.ll_qatar);
        ll_zimbabwe = findViewById(R.id.ll_zimbabwe);

        //tv
        tv_afghanistan=findViewById(R.id.tv_afghanistan);
        tv_india=findViewById(R.id.tv_india);
        tv_japan=findViewById(R.id.tv_japan);
        tv_usa = findViewById(R.id.tv_usa);
        tv_canada = findViewById(R.id.tv_canada);
        tv_australia=findViewById(R.id.tv_australia);
        tv_pakistan=findViewById(R.id.tv_pakistan);
        tv_oman= findViewById(R.id.tv_oman);
        tv_qatar=findViewById(R.id.tv_qatar);
        tv_zimbabwe=findViewById(R.id.tv_zimbabwe);
        tv_continue=findViewById(R.id.tv_continue);

        //iv
        iv_afghanistan=findViewById(R.id.iv_afghanistan);
        iv_india=findViewById(R.id.iv_india);
        iv_japan=findViewById(R.id.iv_japan);
        iv_usa=findViewById(R.id.iv_usa);
        iv_canada=findViewById(R.id.iv_canada);
        iv_australia=findViewById(R.id.iv_australia);
        iv_pakistan=findViewById(R.id.iv_pakistan);
        iv_oman=findViewById(R.id.iv_oman);
        iv_qatar=findViewById(R.id.iv_qatar);
        iv_zimbabwe=findViewById(R.id.iv_zimbabwe);

        // Each index here must match the if-chain in countryClick. Changing one side alone would
        // highlight the wrong row or none.
        ll_afghanistan.setOnClickListener(view -> countryClick(this, 1));
        ll_india.setOnClickListener(view -> countryClick(this, 2));
        ll_japan.setOnClickListener(view -> countryClick(this, 3));
        ll_usa.setOnClickListener(view -> countryClick(this, 4));
        ll_canada.setOnClickListener(view -> countryClick(this, 5));
        ll_australia.setOnClickListener(view -> countryClick(this, 6));
        ll_pakistan.setOnClickListener(view -> countryClick(this, 7));
        ll_oman.setOnClickListener(view -> countryClick(this, 8));
        ll_qatar.setOnClickListener(view -> countryClick(this, 9));
        ll_zimbabwe.setOnClickListener(view -> countryClick(this, 10));



        //Continue
        tv_continue.setOnClickListener(view -> {
            // With no selection only a toast is shown, and no event is logged and no ad is shown.
            if (click_country_index==-1){
                Toast.makeText(SHERNI_CountryActivity.this, "Please select a country.", Toast.LENGTH_SHORT).show();
            }else {

                // The event is logged once per accepted tap, before any branch chooses a screen.
                PrefsHelper.logEvent("ISCONUTRY");

                // Flow mode is tested with contains, so a value such as "12" can match either
                // branch. For example, with "12" and ISWATCH true, the first test fails and the
                // "2" branch runs. When neither branch matches, the last branch goes to
                // StartActivity.
                if (SplashActivity.prefs.getFlowMode().contains("1")
                        && !PrefsHelper.preferences.getBoolean("ISWATCH", false)) {

                    // Network "1" uses an InterstitialAds instance with retryInterstitial. Any
                    // other value, including an unexpected one, uses the static
                    // showForwardInterstitial.
                    boolean showGoogleAds = SplashActivity.prefs.getAdNetwork().equals("1");

                    if (showGoogleAds) {

                        InterstitialAds ad =new InterstitialAds();
                        ad.retryInterstitial(SHERNI_CountryActivity.this, new InterstitialAds.AdClosedListener() {
                            @Override
                            public void onAdClosed() {

                                // This activity is not finished here, so going back from the watch
                                // screen returns to this list with the selection still in place.
                                Intent intent = new Intent(SHERNI_CountryActivity.this, SHERNI_WatchActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        InterstitialAds.showForwardInterstitial(SHERNI_CountryActivity.this, new InterstitialAds.AdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(SHERNI_CountryActivity.this, SHERNI_WatchActivity.class);
                                startActivity(intent);
                            }
                        });
                    }


                } else if (SplashActivity.prefs.getFlowMode().contains("2")) {

                    // The order of this array sets which screen each stored index opens. Index 0
                    // is this activity itself.
                    final Class<?>[] activityClasses = {
                            SHERNI_CountryActivity.class,
                            SHERNI_WatchActivity.class,
                            SHERNI_StartBrowserActivity.class,
                            SHERNI_SocialMediaActivity.class
                    };

                    SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                    // The counter lives in its own "AppPrefs" file and survives restarts. It
                    // defaults to 0 on first use.
                    int currentIndex = prefs.getInt("currentActivityIndex", 0);

                    // Indices 0 to 3 show an ad tied to IndexedActivityAdListener. Index 4 takes
                    // the reset branch instead. Traced over visits, the stored value goes 0, 1, 2,
                    // 3, 4, then back to 0.
                    if (currentIndex < activityClasses.length) {
                        boolean showGoogleAds = SplashActivity.prefs.getAdNetwork().equals("1");

                        if (showGoogleAds) {
                            InterstitialAds adManager = new InterstitialAds();
                            adManager.retryInterstitial(
                                    SHERNI_CountryActivity.this,
                                    new IndexedActivityAdListener(SHERNI_CountryActivity.this, activityClasses, currentIndex)
                            );
                        } else {
                            InterstitialAds.showForwardInterstitial(
                                    SHERNI_CountryActivity.this,
                                    new IndexedActivityAdListener(SHERNI_CountryActivity.this, activityClasses, currentIndex)
                            );
                        }

                        // Increment index
                        SharedPreferences.Editor editor = prefs.edit();
                        // The counter is advanced right after the ad call is made, not when the ad
                        // closes. A repeated tap before leaving therefore still moves it forward.
                        editor.putInt("currentActivityIndex", currentIndex + 1);
                        editor.apply();

                    } else {
                        // Reset index
                        SharedPreferences.Editor editor = prefs.edit();
                        // On reset, the ad closes into StartAdCloseListener rather than the
                        // indexed list, and the next visit starts again at index 0.
                        editor.putInt("currentActivityIndex", 0);
                        editor.apply();

                        boolean showGoogleAds = SplashActivity.prefs.getAdNetwork().equals("1");

                        if (showGoogleAds) {
                            InterstitialAds adManager = new InterstitialAds();
                            adManager.retryInterstitial(
                                    SHERNI_CountryActivity.this,
                                    new StartAdCloseListener(SHERNI_CountryActivity.this)
                            );
                        } else {
                            InterstitialAds.showForwardInterstitial(
                                    SHERNI_CountryActivity.this,
                                    new StartAdCloseListener(SHERNI_CountryActivity.this)
                            );
                        }
                    }


                } else {

                    boolean showGoogleAds = SplashActivity.prefs.getAdNetwork().equals("1");

                    if (showGoogleAds) {

                        InterstitialAds adManager = new InterstitialAds();
                        adManager.retryInterstitial(SHERNI_CountryActivity.this, new InterstitialAds.AdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(SHERNI_CountryActivity.this, StartActivity.class);
                                startActivity(intent);

                                // The transition override must come right after startActivity so
                                // that it applies to this switch.
                                overridePendingTransition(
                                        R.anim.sherni_slide_in_right,
                                        R.anim.sherni_slide_out_left
                                );

                                // Finishing here removes this screen from the back stack, so back
                                // from StartActivity does not return to the country list.
                                finish();
                            }
                        });

                    } else {

                        InterstitialAds.showForwardInterstitial(SHERNI_CountryActivity.this, new InterstitialAds.AdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(SHERNI_CountryActivity.this, StartActivity.class);
                                startActivity(intent);

                                overridePendingTransition(
                                        R.anim.sherni_slide_in_right,
                                        R.anim.sherni_slide_out_left
                                );

                                finish();
                            }
                        });

                    }


                }
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // Back closes every activity in this task's affinity, and System.exit then ends the
        // process. Back never returns to an earlier screen.
        finishAffinity();
        System.exit(0);
    }

    /**
     * Takes the activity as a parameter and changes its fields directly, so it relies on onCreate
     * having bound every icon and label first.
     */
    public static void countryClick(SHERNI_CountryActivity activity, int country_index) {
        // -1 means no country selected; clicking the selected country clears it


        if (activity.click_country_index==country_index){
            // Clicking the selected row again is a toggle: the selection is cleared, every row
            // goes back to plain, and continue will show the toast again.
            activity.click_country_index=-1;

            activity.sherniCountryClearImgAndTv();

        }else {
            // Switching rows stores the new index before the views are reset. For example, with
            // India (2) selected, tapping Japan sets the index to 3, clears all rows, and then
            // highlights only Japan.
            activity.click_country_index=country_index;

            // The clear runs before the highlight so that the previously selected row loses its
            // icon and color. Without it, two rows could look selected at once.
            activity.sherniCountryClearImgAndTv();




            // An index outside 1 to 10 is still stored but highlights no row, and continue would
            // then proceed with nothing shown as chosen.
            if (country_index==1){
                activity.iv_afghanistan.setVisibility(View.VISIBLE);
                activity.tv_afghanistan.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==2){
                activity.iv_india.setVisibility(View.VISIBLE);
                activity.tv_india.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==3){
                activity.iv_japan.setVisibility(View.VISIBLE);
                activity.tv_japan.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==4){
                activity.iv_usa.setVisibility(View.VISIBLE);
                activity.tv_usa.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==5){
                activity.iv_canada.setVisibility(View.VISIBLE);
                activity.tv_canada.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==6){
                activity.iv_australia.setVisibility(View.VISIBLE);
                activity.tv_australia.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==7){
                activity.iv_pakistan.setVisibility(View.VISIBLE);
                activity.tv_pakistan.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==8){
                activity.iv_oman.setVisibility(View.VISIBLE);
                activity.tv_oman.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==9){
                activity.iv_qatar.setVisibility(View.VISIBLE);
                activity.tv_qatar.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }else if (country_index==10){
                activity.iv_zimbabwe.setVisibility(View.VISIBLE);
                activity.tv_zimbabwe.setTextColor(activity.getResources().getColor(R.color.mainColor));

            }

        }

    }

    /**
     * Resets all ten rows to the unselected look by hiding each check icon and painting each label
     * black. It does not change click_country_index; callers set that themselves.
     */
    public final void sherniCountryClearImgAndTv() {
        iv_afghanistan.setVisibility(View.GONE);
        iv_india.setVisibility(View.GONE);
        iv_japan.setVisibility(View.GONE);
        iv_usa.setVisibility(View.GONE);
        iv_canada.setVisibility(View.GONE);
        iv_australia.setVisibility(View.GONE);
        iv_pakistan.setVisibility(View.GONE);
        iv_oman.setVisibility(View.GONE);
        iv_qatar.setVisibility(View.GONE);
        iv_zimbabwe.setVisibility(View.GONE);


        tv_afghanistan.setTextColor(getResources().getColor(R.color.black));
        tv_india.setTextColor(getResources().getColor(R.color.black));
        tv_japan.setTextColor(getResources().getColor(R.color.black));
        tv_usa.setTextColor(getResources().getColor(R.color.black));
        tv_canada.setTextColor(getResources().getColor(R.color.black));
        tv_australia.setTextColor(getResources().getColor(R.color.black));
        tv_pakistan.setTextColor(getResources().getColor(R.color.black));
        tv_oman.setTextColor(getResources().getColor(R.color.black));
        tv_qatar.setTextColor(getResources().getColor(R.color.black));
        tv_zimbabwe.setTextColor(getResources().getColor(R.color.black));


    }
}

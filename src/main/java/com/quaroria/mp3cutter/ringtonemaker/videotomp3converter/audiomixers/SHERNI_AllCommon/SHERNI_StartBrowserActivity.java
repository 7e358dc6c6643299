/*
 * Lets the user pick at least two of ten tiles, tracks them by integer id and, on continue, sends
 * them through an interstitial ad to the next screen. onCreate may load a native ad, binds every
 * tile's layout, label and check icon, and wires each tile to the static toggleCategory.
 * toggleCategory flips the id in selectedCategories and updates that tile's icon and label colour.
 * The continue handler checks the set size, then picks a destination from the flow-type string in
 * the static SplashActivity.prefs. In the "2" flow a rotating index in the "AppPrefs" shared
 * preferences carries state across launches. Back press and the back icon both leave through an
 * ad-closed callback.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon;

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
import app.ads.AdConfig;
import app.ads.NativeAdLoader2;
import app.ui.callbacks.PrefsHelper;
import app.ui.callbacks.IndexedActivityAdListener;
import app.ui.callbacks.StartAdCloseListener;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import java.util.HashSet;


public class SHERNI_StartBrowserActivity extends AppCompatActivity {
    /**
     * Ids of the tiles currently selected. As a set, each id appears at most once, so toggling
     * adds or removes it cleanly; the continue handler reads only its size.
     */
    public HashSet<Integer> selectedCategories = new HashSet<>();

    // LinearLayouts for each category
    public LinearLayout chromeLayout, fireLayout, safeLayout, edgeLayout, operaLayout, braveLayout, explorerLayout, ucLayout, duckLayout, torLayout;
    /**
     * Back arrow in the header; its click goes through onBackPressed so it gets the same ad
     * handling as the system back.
     */
    public ImageView backIcon;
    // TextViews for each category label
    public TextView chromeLabel, fireLabel, safeLabel, edgeLabel, operaLabel, braveLabel, explorerLabel, ucLabel, duckLabel, torLabel;

    // ImageViews for check icons in each category
    public ImageView chromeIcon, fireIcon, safeIcon, edgeIcon, operaIcon, braveIcon, explorerIcon, ucIcon, duckIcon, torIcon;

    // Continue button or text
    public TextView continueLabel;

    // Category identifiers
    private static final int CATEGORY_CHROME = 1;
    /**
     * Ids 1 to 10 are both the values stored in selectedCategories and the case labels in
     * toggleCategory. They must stay distinct, since a repeated value would be a duplicate case
     * label and fail to compile.
     */
    private static final int CATEGORY_FIRE = 2;
    private static final int CATEGORY_SAFE = 3;
    private static final int CATEGORY_EDGE = 4;
    private static final int CATEGORY_OPERA = 5;
    private static final int CATEGORY_BRAVE = 6;
    private static final int CATEGORY_EXPLORER = 7;
    private static final int CATEGORY_UC = 8;
    private static final int CATEGORY_DUCK = 9;
    private static final int CATEGORY_TOR = 10;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, or those lookups find nothing to bind.
        setContentView(R.layout.sherni__activity_select_music);

        // The native ad is attempted only when the status string equals "on", ignoring case.
        // SplashActivity.prefs is dereferenced directly, so it must already be set when this
        // screen opens.
        if (SplashActivity.prefs.getAdStatus().equalsIgnoreCase("on")) {
            AdConfig appConfig = SplashActivity.prefs;
            // A missing type key reads as "", which is not "1", so the else branch loads the ad by
            // mode.
            if (appConfig.sharedPreferences.getString(appConfig.nativeAdTypeKey, "").equals("1")) {
                NativeAdLoader2 nativeAdLoader2 = new NativeAdLoader2(this);
                nativeAdLoader2.loadFacebookLargeAd((ViewGroup) findViewById(R.id.nativeAd));
            } else {

                // Initialize NativeAdLoader2 and load the native ad by mode
                NativeAdLoader2 nativeAdLoader2 = new NativeAdLoader2(this);
                int adContainerId = R.id.nativeAd;
                // The same R.id.nativeAd container serves both ad types; only the loader method
                // differs.
                nativeAdLoader2.loadNativeAdByMode((ViewGroup) findViewById(adContainerId));
            }
        }

        // Open Shared Preferences
        getSharedPreferences(getPackageName() + "_your_pref_name", MODE_PRIVATE);
        getSharedPreferences("app_preferences", MODE_PRIVATE);

        // Initialize LinearLayouts
        chromeLayout = findViewById(R.id.ll_chro);
        // Each layout is the whole tap target for its tile; the label and icon below only show its
        // state.
        fireLayout = findViewById(R.id.ll_fire);
        safeLayout = findViewById(R.id.ll_safe);
        edgeLayout = findViewById(R.id.ll_edge);
        operaLayout = findViewById(R.id.ll_ope);
        braveLayout = findViewById(R.id.ll_brave);
        explorerLayout = findViewById(R.id.ll_explo);
        ucLayout = findViewById(R.id.ll_uc);
        duckLayout = findViewById(R.id.ll_duck);
        torLayout = findViewById(R.id.ll_tor);

        // Initialize TextViews
        chromeLabel = findViewById(R.id.tv_chro);
        // Label colour shows selection: mainColor while selected, black after deselecting.
        fireLabel = findViewById(R.id.tv_fire);
        safeLabel = findViewById(R.id.tv_safe);
        edgeLabel = findViewById(R.id.tv_edge);
        operaLabel = findViewById(R.id.tv_ope);
        braveLabel = findViewById(R.id.tv_brave);
        explorerLabel = findViewById(R.id.tv_explo);
        ucLabel = findViewById(R.id.tv_uc);
        duckLabel = findViewById(R.id.tv_duck);
        torLabel = findViewById(R.id.tv_tor);
        // A TextView used as the continue button; its click handler does the validation and
        // routing.
        continueLabel = findViewById(R.id.tv_continue);

        // Initialize ImageViews (check icons)
        chromeIcon = findViewById(R.id.iv_chro);
        // Check icons are switched between VISIBLE and GONE by toggleCategory.
        fireIcon = findViewById(R.id.iv_fire);
        safeIcon = findViewById(R.id.iv_safe);
        edgeIcon = findViewById(R.id.iv_edge);
        operaIcon = findViewById(R.id.iv_ope);
        braveIcon = findViewById(R.id.iv_brave);
        explorerIcon = findViewById(R.id.iv_explo);
        ucIcon = findViewById(R.id.iv_uc);
        duckIcon = findViewById(R.id.iv_duck);
        torIcon = findViewById(R.id.iv_tor);
      
        backIcon = findViewById(R.id.iv_back);


        // Set Click Listeners for each category
        chromeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleCategory is static, so each listener passes this activity in for access to
                // its views and set, together with its tile's constant.
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_CHROME);
            }
        });

        fireLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_FIRE);
            }
        });

        safeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_SAFE);
            }
        });

        edgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_EDGE);
            }
        });

        operaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_OPERA);
            }
        });

        braveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_BRAVE);
            }
        });

        explorerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_EXPLORER);
            }
        });

        ucLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_UC);
            }
        });

        duckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_DUCK);
            }
        });

        torLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategory(SHERNI_StartBrowserActivity.this, CATEGORY_TOR);
            }
        });

        // Set up continue button click listener
        continueLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping only tile 4 gives a size of 1, so the toast shows and nothing
                // else happens. Tapping tiles 1 and 4 gives a size of 2, and routing continues.
                if (selectedCategories.size() < 2) {
                    Toast.makeText(SHERNI_StartBrowserActivity.this, "Please select at least two categories.", Toast.LENGTH_SHORT).show();
                } else {
                    // The event is logged before any ad or navigation, so it is recorded even if
                    // the ad step never calls back.
                    PrefsHelper.logEvent("ISBROWSWER");

                    // The flow type is matched with contains, not equals. A value of "12"
                    // therefore takes this branch while the SOCIALMEDIA flag is false. Once that
                    // flag is true, it drops to the "2" branch below.
                    if (SplashActivity.prefs.getFlowType().contains("1") && !PrefsHelper.preferences.getBoolean("SOCIALMEDIA", false)) {
                        // Interstitial mode "1" uses the instance retryInterstitial; any other
                        // value uses the static showForwardInterstitial. Both take the listener
                        // that performs the navigation.
                        if (SplashActivity.prefs.getInterstitialMode().equals("1")) {
                            new InterstitialAds().retryInterstitial(SHERNI_StartBrowserActivity.this, () -> {
                                // Navigate to the next activity after ad is closed
                                Intent intent = new Intent(SHERNI_StartBrowserActivity.this, SHERNI_SocialMediaActivity.class);
                                // This screen is not finished here, unlike the StartActivity path,
                                // so it stays on the back stack under the social media screen.
                                startActivity(intent);
                            });
                        } else {
                            InterstitialAds.showForwardInterstitial(SHERNI_StartBrowserActivity.this, () -> {
                                // Navigate to the next activity after ad is closed
                                Intent intent = new Intent(SHERNI_StartBrowserActivity.this, SHERNI_SocialMediaActivity.class);
                                startActivity(intent);
                            });
                        }
                    } else if (SplashActivity.prefs.getFlowType().contains("2")) {
                        // Array order sets the rotation. Index 2 is this class itself, so the
                        // rotation can reopen this same screen.
                        Class<?>[] activityClasses = {SHERNI_CountryActivity.class, SHERNI_WatchActivity.class, SHERNI_StartBrowserActivity.class, SHERNI_SocialMediaActivity.class};

                        // Store the current activity index in SharedPreferences
                        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                        // The index is saved in the "AppPrefs" file, separate from the preferences
                        // opened above, and persists across app launches. It starts at 0 when
                        // never written.
                        int currentIndex = prefs.getInt("currentActivityIndex", 0); // Default to 0

                        // Start the current activity based on the index
                        if (currentIndex < activityClasses.length) {
                            if (SplashActivity.prefs.getInterstitialMode().equals("1")) {
                                // The listener receives currentIndex before it is incremented, so
                                // it is given the index of the class meant for this tap.
                                new InterstitialAds().retryInterstitial(SHERNI_StartBrowserActivity.this, new IndexedActivityAdListener(SHERNI_StartBrowserActivity.this, activityClasses, currentIndex));

                            } else {
                                InterstitialAds.showForwardInterstitial(SHERNI_StartBrowserActivity.this, new IndexedActivityAdListener(SHERNI_StartBrowserActivity.this, activityClasses, currentIndex));
                            }
                            // Save the next index to SharedPreferences
                            SharedPreferences.Editor editor = prefs.edit();
                            // The increment is written right after the ad call, not inside the
                            // ad-closed callback, so it does not wait for the ad to close.
                            editor.putInt("currentActivityIndex", currentIndex + 1);  // Increment the index for the next launch
                            // apply commits to memory at once and writes to disk in the
                            // background, so the next read in this process already sees the new
                            // index.
                            editor.apply();
                        } else {
                            // If all activities have been launched, reset the index to 0
                            SharedPreferences.Editor editor = prefs.edit();
                            // The reset happens before the ad call, so the next tap starts the
                            // rotation again at index 0.
                            editor.putInt("currentActivityIndex", 0);  // Reset to start from the first activity again
                            editor.apply();

                            if (SplashActivity.prefs.getInterstitialMode().equals("1")) {
                                // In this case StartAdCloseListener decides where to go after the
                                // ad, instead of the indexed listener.
                                new InterstitialAds().retryInterstitial(SHERNI_StartBrowserActivity.this, new StartAdCloseListener(SHERNI_StartBrowserActivity.this));

                            } else {
                                InterstitialAds.showForwardInterstitial(SHERNI_StartBrowserActivity.this, new StartAdCloseListener(SHERNI_StartBrowserActivity.this));

                            }

                        }
                    } else {
                        // Reached when the flow type contains neither "1" nor "2". It is also
                        // reached when it contains "1" but not "2" and the SOCIALMEDIA flag is
                        // already true.
                        if (SplashActivity.prefs.getInterstitialMode().equals("1")) {
                            new InterstitialAds().retryInterstitial(SHERNI_StartBrowserActivity.this, () -> {
                                // Navigate to the next activity
                                Intent intent = new Intent(SHERNI_StartBrowserActivity.this, StartActivity.class);
                                startActivity(intent);
                                // Must come straight after startActivity so the slide animation
                                // applies to this transition.
                                overridePendingTransition(R.anim.sherni_slide_in_right, R.anim.sherni_slide_out_left);
                                // Finishing removes this screen, so back from StartActivity does
                                // not return to the selection.
                                finish();
                            });
                        } else {
                            InterstitialAds.showForwardInterstitial(SHERNI_StartBrowserActivity.this, () -> {
                                // Navigate to the next activity after ad is closed
                                Intent intent = new Intent(SHERNI_StartBrowserActivity.this, StartActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.sherni_slide_in_right, R.anim.sherni_slide_out_left);
                                // Same exit as the retry branch, only reached through
                                // showForwardInterstitial.
                                finish();
                            });
                        }
                    }

                }
            }
        });


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Sends the icon tap through the overridden onBackPressed below, so both exits
                    // share one path.
                    onBackPressed();

            }
        });

    }


    @Override
    public final void onBackPressed() {

        // Mode "1" calls loadInterstitial here, where the continue handler calls
        // retryInterstitial. super.onBackPressed is never called, so the screen closes only when
        // the callback runs finish.
        if (SplashActivity.prefs.getInterstitialMode().equals("1")) {
            InterstitialAds.loadInterstitial(this, new InterstitialAds.AdClosedListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else {
            // Any other mode uses the same forward interstitial as the continue handler.
            InterstitialAds.showForwardInterstitial(this, new InterstitialAds.AdClosedListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }

    }

    // Method to toggle category selection and change appearance
    public static void toggleCategory(SHERNI_StartBrowserActivity activity, int categoryId) {
        // Membership decides the direction. Example: tapping tile 4 on an empty set adds 4, shows
        // its icon and colours its label. Tapping it again removes 4, hides the icon and sets the
        // label back to black.
        if (activity.selectedCategories.contains(categoryId)) {
            // HashSet has only remove(Object), so the int id is boxed to an Integer and removed as
            // a value.
            activity.selectedCategories.remove(categoryId);
            // Hide check icon and reset label color to black
            switch (categoryId) {
                case CATEGORY_CHROME:
                    // GONE also frees the icon's layout space, unlike INVISIBLE.
                    activity.chromeIcon.setVisibility(View.GONE);
                    // Resolves the colour resource to an ARGB int through the activity's resources
                    // before applying it.
                    activity.chromeLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_FIRE:
                    activity.fireIcon.setVisibility(View.GONE);
                    activity.fireLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_SAFE:
                    activity.safeIcon.setVisibility(View.GONE);
                    activity.safeLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_EDGE:
                    activity.edgeIcon.setVisibility(View.GONE);
                    activity.edgeLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_OPERA:
                    activity.operaIcon.setVisibility(View.GONE);
                    activity.operaLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_BRAVE:
                    activity.braveIcon.setVisibility(View.GONE);
                    activity.braveLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_EXPLORER:
                    activity.explorerIcon.setVisibility(View.GONE);
                    activity.explorerLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_UC:
                    activity.ucIcon.setVisibility(View.GONE);
                    activity.ucLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_DUCK:
                    activity.duckIcon.setVisibility(View.GONE);
                    activity.duckLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case CATEGORY_TOR:
                    activity.torIcon.setVisibility(View.GONE);
                    activity.torLabel.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
            }
        } else {
            // add on a HashSet ignores an id already present, but this branch only runs when the
            // id is absent.
            activity.selectedCategories.add(categoryId);
            // Show check icon and change label color to mainColor
            switch (categoryId) {
                case CATEGORY_CHROME:
                    // Selected tiles show the check icon and, on the next line, the mainColor
                    // label.
                    activity.chromeIcon.setVisibility(View.VISIBLE);
                    activity.chromeLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_FIRE:
                    activity.fireIcon.setVisibility(View.VISIBLE);
                    activity.fireLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_SAFE:
                    activity.safeIcon.setVisibility(View.VISIBLE);
                    activity.safeLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_EDGE:
                    activity.edgeIcon.setVisibility(View.VISIBLE);
                    activity.edgeLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_OPERA:
                    activity.operaIcon.setVisibility(View.VISIBLE);
                    activity.operaLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_BRAVE:
                    activity.braveIcon.setVisibility(View.VISIBLE);
                    activity.braveLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_EXPLORER:
                    activity.explorerIcon.setVisibility(View.VISIBLE);
                    activity.explorerLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_UC:
                    activity.ucIcon.setVisibility(View.VISIBLE);
                    activity.ucLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_DUCK:
                    activity.duckIcon.setVisibility(View.VISIBLE);
                    activity.duckLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
                case CATEGORY_TOR:
                    // The last case, for id 10. An id matching no case falls out of the switch
                    // with only the set changed.
                    activity.torIcon.setVisibility(View.VISIBLE);
                    activity.torLabel.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    break;
            }
        }
    }
}

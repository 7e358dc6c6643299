/*
 * Click handler shared by two screens and chosen by an action code: 0 runs the post-terms
 * navigation of TermConditionActivity, and any other code forwards the click to
 * MyCreationActivity. The navigation marks the privacy step done, then reads mode strings from
 * SplashActivity.prefs and picks one destination. That is the welcome screen for a first-time mode
 * "2" user, StartActivity, the first unfinished of four step screens, or the next screen in a
 * stored rotation. Where an interstitial may show, navigation is deferred to an ad-close listener
 * that starts the screen and finishes the terms activity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.InterstitialAds;
import app.ads.AdConfig;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_CountryActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_SocialMediaActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_StartBrowserActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_WatchActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

public final class OnClickRouter implements View.OnClickListener {

    /**
     * Cast in onClick to the activity type the action expects; a mismatch throws
     * ClassCastException.
     */
    public final AppCompatActivity owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TermConditionActivity activity3 = (TermConditionActivity) this.owner;
                int i = TermConditionActivity.DEFAULT_FLAG;
                // Fails fast with a Kotlin exception if the owner is null.
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                AdConfig prefs = SplashActivity.prefs;
                // An unset intro mode reads as the empty string, which contains no digit, so the
                // welcome block below is skipped.
                String mode = prefs.preferences.getString(prefs.introModeKey, "");
                Intrinsics.checkNotNull(mode);
                // Terms accepted: the splash does not open them again.
                activity3.getSharedPreferences(activity3.getPackageName() + activity3.getResources().getString(R.string.app_name), 0).edit().putBoolean("IsFirstTimePrivacy", false).apply();
                // Routing; every branch navigates, once
                route:
                {
                    // A mode containing "2", such as "12", sends a user whose IsFirstTimeIntro
                    // flag is unset (default true) to WelcomeScreen. Once that flag holds false,
                    // control falls through to the general routing.
                    if (StringsKt.contains(mode, "2", false)) {
                        SharedPreferences prefs2 = activity3.getSharedPreferences(activity3.getPackageName() + activity3.getResources().getString(R.string.app_name), 0);
                        prefs2.edit();
                        if (prefs2.getBoolean("IsFirstTimeIntro", true)) {
                            // Compared ignoring case, so "ON" also enables the ad path.
                            if(StringsKt.equals(SplashActivity.prefs.getAdToggle(), "on", true)) {
                                // The interstitial is tried only when the value under firstAdKey
                                // is blank (empty or whitespace); a non-blank value opens
                                // WelcomeScreen at once.
                                if(StringsKt.isBlank(SplashActivity.prefs.preferences.getString(SplashActivity.prefs.firstAdKey, ""))) {
                                    InterstitialAds.showForwardInterstitial(activity3,
                                            new WelcomeFromTermsAdListener(activity3));
                                }
                                else{
                                    activity3.startActivity(new Intent(activity3, WelcomeScreen.class));
                                    activity3.finish();
                                }

                            }
                            else{
                                activity3.startActivity(new Intent(activity3, WelcomeScreen.class));
                                activity3.finish();
                            }
                            // Leaving here keeps the general routing below from starting a second
                            // screen.
                            return;
                        }
                    }

                    // Any mode containing "0" opens StartActivity, with the same optional ad
                    // gating as above but keyed by secondAdKey. checkNotNull throws if getMode()
                    // returned null.
                    String strMode0 = SplashActivity.prefs.getMode();
                    Intrinsics.checkNotNull(strMode0);
                    if (StringsKt.contains(strMode0, "0", false)) {
                        if(StringsKt.equals(SplashActivity.prefs.getAdToggle(), "on", true)) {
                            if(StringsKt.isBlank(SplashActivity.prefs.preferences.getString(SplashActivity.prefs.secondAdKey, ""))) {
                                InterstitialAds.showForwardInterstitial(
                                        activity3, new StartFromSplashAdListener(activity3)
                                );
                            }
                            else{
                                activity3.startActivity(new Intent(activity3, StartActivity.class));
                                activity3.finish();
                            }
                        }
                        else{
                            activity3.startActivity(new Intent(activity3, StartActivity.class));
                            activity3.finish();
                        }

                    } else if (StringsKt.contains(SplashActivity.prefs.getMode(), "1", false) && !PrefsHelper.isEnabled("ISCONUTRY")) {
                        // First of the mode "1" steps. Each later branch runs only when every
                        // earlier flag is true, so screens open in the order country, watch,
                        // browser, social media, and an unset flag counts as false.
                        // PrefsHelper.preferences must already be assigned.
                        activity3.startActivity(new Intent(activity3, SHERNI_CountryActivity.class));
                        activity3.finish();
                    } else if (StringsKt.contains(SplashActivity.prefs.getMode(), "1", false) && !PrefsHelper.isEnabled("ISWATCH")) {
                        activity3.startActivity(new Intent(activity3, SHERNI_WatchActivity.class));
                        activity3.finish();
                    } else if (StringsKt.contains(SplashActivity.prefs.getMode(), "1", false) && !PrefsHelper.isEnabled("ISBROWSWER")) {
                        activity3.startActivity(new Intent(activity3, SHERNI_StartBrowserActivity.class));
                        activity3.finish();

                    } else if (StringsKt.contains(SplashActivity.prefs.getMode(), "1", false) && !PrefsHelper.isEnabled("SOCIALMEDIA")) {
                        // With all four flags true, a mode "1" user falls through to the "2" check
                        // and then to the final else.
                        activity3.startActivity(new Intent(activity3, SHERNI_SocialMediaActivity.class));
                        activity3.finish();
                    } else if (StringsKt.contains(SplashActivity.prefs.getMode(), "2", false)) {
                        // Rotation order for mode "2"; the stored index picks which of these opens
                        // next.
                        Class[] activitylength = {
                                SHERNI_CountryActivity.class,
                                SHERNI_WatchActivity.class,
                                SHERNI_StartBrowserActivity.class,
                                SHERNI_SocialMediaActivity.class
                        };
                        // The rotation counter lives in its own preference file, separate from the
                        // one keyed by package name.
                        SharedPreferences prefs3 = activity3.getSharedPreferences("AppPrefs", 0);
                        int currentIndex = prefs3.getInt("currentActivityIndex", 0);
                        // Indices 0 to 3 open the matching screen and advance the counter. At 4
                        // the counter resets to 0 and StartActivity opens instead, so the cycle
                        // spans five clicks. Example: stored 2 opens SHERNI_StartBrowserActivity
                        // and writes 3.
                        if (currentIndex < 4) {
                            // The ad-id check picks retryInterstitial on a new InterstitialAds or
                            // the static showForwardInterstitial. Both lead to the same screen.
                            if (Intrinsics.areEqual(SplashActivity.prefs.getAdId(), "1")) {
                                new InterstitialAds().retryInterstitial(
                                        activity3,
                                        new IndexedActivityAdListener(activity3, activitylength, currentIndex)
                                );
                            } else {
                                InterstitialAds.showForwardInterstitial(
                                        activity3,
                                        new IndexedActivityAdCloseListener(activity3, activitylength, currentIndex)
                                );
                            }
                            // Saved as soon as the ad call returns, before the ad closes; the
                            // listener already holds its own copy of currentIndex.
                            SharedPreferences.Editor editor = prefs3.edit();
                            editor.putInt("currentActivityIndex", currentIndex + 1);
                            editor.apply();
                        } else {
                            SharedPreferences.Editor editor = prefs3.edit();
                            editor.putInt("currentActivityIndex", 0);
                            editor.apply();
                            if (Intrinsics.areEqual(SplashActivity.prefs.getAdId(), "1")) {
                                new InterstitialAds().retryInterstitial(
                                        activity3,
                                        new StartAdCloseListener(activity3)
                                );
                            } else {
                                InterstitialAds.showForwardInterstitial(
                                        activity3,
                                        new PlainStartAdCloseListener(activity3)
                                );
                            }
                        }
                    } else {
                        // Fallback when no mode test matched: a blank ad id uses
                        // retryInterstitial, any other id uses the static call, and both end on
                        // StartActivity.
                        if (StringsKt.isBlank(SplashActivity.prefs.getAdId())) {
                            new InterstitialAds().retryInterstitial(
                                    activity3,
                                    new StartFromRouteAdListener(activity3)
                            );
                        } else {
                            InterstitialAds.showForwardInterstitial(
                                    activity3,
                                    new StartFromNextAdListener(activity3)
                            );
                        }
                    }
                }
                return;
            // Any other action hands the view to MyCreationActivity's onClick, so owner must be
            // that activity.
            default:
                ((MyCreationActivity) this.owner).onClick(view);
                return;
        }
    }

    public OnClickRouter(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}

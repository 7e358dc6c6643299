package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** Every "show an ad, then go on" entry point goes on exactly once, whatever the remote settings say. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private static final String[] STYLES = {"Normal", "ALT", "ALT", "fb", "multiple", "url", "", "other"};

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        activity = newActivity();
        prefs = activity.getSharedPreferences("USER PREFS", 0);
    }

    private static Activity newActivity() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        return activity;
    }

    private void set(String... keyValues) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.commit();
        AdConstants.canShowAd = true;
        InterstitialAds.interstitialAd = null;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    private int back() {
        AtomicInteger count = new AtomicInteger();
        InterstitialAds.showInterstitial(activity, count::incrementAndGet);
        idle();
        return count.get();
    }

    private int forward() {
        AtomicInteger count = new AtomicInteger();
        InterstitialAds.showForwardInterstitial(activity, count::incrementAndGet);
        idle();
        return count.get();
    }

    @Test
    public void backAndForwardGoOnOnce() {
        for (String style : STYLES) {
            for (String flag : new String[]{"1", "0"}) {
                set("Ad_Status", "on", "InterBack_AdStatus", "1", "InterForward_AdStatus", flag, "Ad_Style", style, "Ad_Interval_Timer", "0");
                assertEquals("back " + style + " " + flag, 1, back());
                set("Ad_Status", "on", "InterBack_AdStatus", flag, "InterForward_AdStatus", "1", "Ad_Style", style, "Ad_Interval_Timer", "0");
                assertEquals("forward " + style + " " + flag, 1, forward());
            }
        }
        set();
        assertEquals(1, back());
        assertEquals(1, forward());
        set("Ad_Status", "on", "InterBack_AdStatus", "1", "Ad_Style", "Normal", "Ad_Click", "on", "Ad_InterReturnBackClick", "2", "Ad_Interval_Timer", "0");
        for (int i = 0; i < 5; i++) {
            assertEquals("interval " + i, 1, back());
        }
    }

    @Test
    public void facebookLoadsGoOnOnce() {
        for (String status : new String[]{"on", "off"}) {
            for (String backFlag : new String[]{"1", "0"}) {
                for (String forwardFlag : new String[]{"1", "0"}) {
                    String name = status + backFlag + forwardFlag;
                    set("Ad_Status", status, "InterBack_AdStatus", backFlag, "InterForward_AdStatus", forwardFlag, "Ad_Interval_Timer", "0");
                    AtomicInteger load = new AtomicInteger();
                    InterstitialAds.loadInterstitial(activity, load::incrementAndGet);
                    idle();
                    assertEquals("load " + name, 1, load.get());
                    AtomicInteger retry = new AtomicInteger();
                    new InterstitialAds().retryInterstitial(activity, retry::incrementAndGet);
                    idle();
                    assertEquals("retry " + name, 1, retry.get());
                    AtomicInteger fb = new AtomicInteger();
                    FbAdLoader.loadInterstitial(activity, fb::incrementAndGet);
                    FbAdLoader.loadRetryInterstitial(activity, fb::incrementAndGet);
                    idle();
                    assertEquals("fb " + name, 2, fb.get());
                }
            }
        }
    }

    @Test
    public void splashStartsTheNextScreenOnce() {
        for (String type : new String[]{"full", "url", "", "open"}) {
            for (String network : new String[]{"fb", "Normal"}) {
                for (String status : new String[]{"on", "off"}) {
                    set("Ad_Status", status, "Ad_Type_Splash", type, "Ad_Style", network, "Ad_Preload", "1", "Ad_Interval_Timer", "0");
                    Activity splash = newActivity();
                    new AdLauncher().launch(splash, new Intent(splash, Activity.class), (AdsApplication) splash.getApplication());
                    idle();
                    if (type.equals("url") && status.equals("on")) {
                        Dialog dialog = ShadowDialog.getLatestDialog();
                        dialog.findViewById(R.id.rlNext).performClick();
                    }
                    int started = 0;
                    while (Shadows.shadowOf(splash).getNextStartedActivity() != null) {
                        started++;
                    }
                    String name = type + " " + network + " " + status;
                    assertEquals("splash " + name, 1, started);
                    assertTrue("finished " + name, splash.isFinishing());
                }
            }
        }
    }
}

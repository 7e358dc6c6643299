/*
 * Robolectric tests of the ad-gated navigation flows. Each case writes a fresh set of
 * remote-setting keys through set and triggers a flow: the back interstitial, the Start button, an
 * ad load or the splash launch. It then runs the main looper with idle and counts how many times
 * the flow went on. Each flow must go on exactly once, except the paired FbAdLoader calls, which
 * must give two. StartActivity is built once per test in setUp and reused across cases.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.startup.InitializationProvider;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Every "show an ad, then go on" flow goes on exactly once, whatever the remote settings say. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * Ad_Style values to try, including a blank one.
     */
    private static final String[] STYLES = {"Normal", "ALT", "fb", "multiple", "url", ""};

    private StartActivity start;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Starts the androidx startup provider so its initializers have run before any activity is
        // built.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Each test gets a fresh AdConfig; its SharedPreferences are kept in prefs so set can
        // rewrite them.
        SplashActivity.prefs = new AdConfig(RuntimeEnvironment.getApplication());
        prefs = SplashActivity.prefs.prefs;
        // Granted up front so StartActivity and later screens do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private void set(String... keyValues) {
        // Clearing first means each case holds only the keys it lists; any other key reads as
        // absent.
        SharedPreferences.Editor editor = prefs.edit().clear();
        // Keys and values alternate, so the argument count must be even; e.g. set("Ad_Status",
        // "on") writes one key.
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        // commit writes synchronously, so the flow under test reads the new values at once.
        editor.commit();
        // Resets state a previous case may have left: the show flag and any cached interstitial.
        AdConstants.canShowAd = true;
        InterstitialAds.interstitialAd = null;
    }

    private static void idle() {
        // Repeated passes let tasks posted by earlier tasks run as well.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    private int started(Activity activity, String className) {
        int count = 0;
        // Drains every recorded launch, so a later call counts only new ones.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(className)) {
                count++;
            }
        }
        return count;
    }

    private int back() {
        AtomicInteger count = new AtomicInteger();
        // The callback is the go-on step; the count shows whether it ran zero, one or more times.
        InterstitialAds.showInterstitial(start, count::incrementAndGet);
        idle();
        return count.get();
    }

    /** The Start button: its forward ad, then MainActivity. */
    private int forward() {
        start.findViewById(R.id.ivStart).performClick();
        idle();
        return started(start, MainActivity.class.getName());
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
        for (int i = 0; i < 3; i++) {
            assertEquals("interval " + i, 1, back());
        }
    }

    @Test
    public void facebookLoadsGoOnOnce() {
        // Covers all eight on/off combinations of Ad_Status and the two direction flags.
        for (String status : new String[]{"on", "off"}) {
            for (String backFlag : new String[]{"1", "0"}) {
                for (String forwardFlag : new String[]{"1", "0"}) {
                    String name = status + backFlag + forwardFlag;
                    set("Ad_Status", status, "InterBack_AdStatus", backFlag, "InterForward_AdStatus", forwardFlag, "Ad_Interval_Timer", "0");
                    AtomicInteger load = new AtomicInteger();
                    InterstitialAds.loadInterstitial(start, load::incrementAndGet);
                    idle();
                    assertEquals("load " + name, 1, load.get());
                    AtomicInteger retry = new AtomicInteger();
                    // retryInterstitial is an instance method, so a throwaway InterstitialAds is
                    // made.
                    new InterstitialAds().retryInterstitial(start, retry::incrementAndGet);
                    idle();
                    assertEquals("retry " + name, 1, retry.get());
                    AtomicInteger fb = new AtomicInteger();
                    FbAdLoader.loadInterstitial(start, fb::incrementAndGet);
                    FbAdLoader.loadRetryInterstitial(start, fb::incrementAndGet);
                    idle();
                    // Two callbacks are expected: one from the load and one from the retry.
                    assertEquals("fb " + name, 2, fb.get());
                }
            }
        }
    }

    /** The splash ad before the first screen, as SplashActivity.navigateNext launches it. */
    @Test
    public void splashStartsTheNextScreenOnce() {
        // Columns are Ad_Status, Ad_Type_Splash and Ad_Style; the last case turns ads off.
        String[][] cases = {{"on", "full", "fb"}, {"on", "full", "Normal"}, {"on", "url", ""}, {"on", "open", ""}, {"off", "", ""}};
        for (String[] c : cases) {
            set("Ad_Status", c[0], "Ad_Type_Splash", c[1], "Ad_Style", c[2], "Ad_Preload", "1", "Ad_Interval_Timer", "0");
            // Built without running its lifecycle; launch gets the bare instance.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).get();
            new AdLauncher().launch(splash, new Intent(splash, StartActivity.class), AdsApplication.instance);
            idle();
            // The url splash waits on a dialog, so its next button is pressed to go on.
            if (c[1].equals("url")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.rlNext).performClick();
            }
            String name = String.join(" ", c);
            assertEquals("splash " + name, 1, started(splash, StartActivity.class.getName()));
            // The splash must also close itself after handing over.
            assertTrue("finished " + name, splash.isFinishing());
        }
    }
}

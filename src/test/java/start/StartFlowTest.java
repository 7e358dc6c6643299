/*
 * Drives the app's cold start under Robolectric, from the launcher intent through the splash to
 * whichever screen the remote config selects and on to Start and Main. Each test points the config
 * reader at a JSON file through a system property, launches the splash, waits for the one screen
 * it opens, and then walks on by building each next screen from the captured intent and clicking
 * its views. The splash keeps what it learns in shared preferences and in static fields such as
 * SplashActivity.prefs and SplashActivity.pendingItems, which tests read, reset or null to mimic a
 * new process. Where the more-apps feed is involved, a local HttpServer serves it for the length
 * of the launch.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_CountryActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_SocialMediaActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_StartBrowserActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SHERNI_AllCommon.SHERNI_WatchActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.PrefsHelper;
import session.PermissionActivity;
import splash.SplashPrefs;
import testutil.Device;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;

/** The app's start from the launcher: splash, remote config, version gate, Start, Main. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The test's application; its shadow records the activity starts that awaitNextScreen reads
     * back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Statics outlive a single test in the same JVM, so the preference holders are dropped
        // here and cannot carry objects built against an earlier test's application.
        PrefsHelper.preferences = null;
        SplashPrefs.preferences = null;
    }

    @After
    public void clearConfig() {
        // System properties are JVM-wide; without this the next test would still read this test's
        // config file.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
    }

    private static void useConfig(File file) {
        // An absolute path keeps the lookup independent of the directory the config reader
        // resolves against.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getAbsolutePath());
    }

    private SplashActivity launch() {
        // The package's launch intent, so the splash starts as it would from the home screen;
        // setup() runs it through create, start and resume.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Waits for the splash to open the next screen and returns it, the only one (push permission request aside). */
    private Intent awaitNextScreen() throws Exception {
        // peekNextStartedActivity leaves the start queued, and the extra idle lets starts posted
        // right after the first one be recorded too.
        Device.await(() -> shadowOf(app).peekNextStartedActivity() != null, 10);
        ShadowLooper.idleMainLooper();
        List<Intent> screens = new ArrayList<>();
        // Drains every queued start, dropping the push permission screen, which may or may not
        // appear, so only real screens are counted.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (!next.getComponent().getClassName().equals(PermissionActivity.class.getName())) {
                screens.add(next);
            }
        }
        // A splash that started no screen, or two, fails here.
        assertEquals(1, screens.size());
        return screens.get(0);
    }

    @Test
    public void launcherGoesThroughTheSampleConfigToStartAndMain() throws Exception {
        // A relative path, resolved against the test run's working directory.
        useConfig(new File("stubs/remote_config.json"));
        SplashActivity splash = launch();
        Intent start = awaitNextScreen();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash stores the config's update-dialog value as it stands; with the sample's value
        // the flow goes on to Start rather than to the forced update dialog tested at the end.
        assertEquals("1", SplashActivity.prefs.prefs.getString(SplashActivity.prefs.updateDialog, ""));

        // Granted up front, so the Start tap is judged only on where it navigates.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        startActivity.findViewById(R.id.ivStart).performClick();
        ShadowLooper.idleMainLooper();
        Intent main = shadowOf(startActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The tap opens Main and nothing more.
        assertNull(shadowOf(startActivity).getNextStartedActivity());
        // Main is set up from the intent only to show that it builds without throwing.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void failedFetchOrOfflineStaysOnTheSplashUntilRetryOnline() throws Exception {
        // No file at this path, so the fetch fails.
        useConfig(new File("missing/remote_config.json"));
        launch();
        // The failure arrives as a toast after the looper has run, hence the wait.
        Device.await(() -> ShadowToast.shownToastCount() > 0, 10);
        assertEquals("Please Turn on Internet", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // After a failed fetch the splash opens no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        useConfig(new File("stubs/remote_config.json"));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the retry below.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Second round: a good config, but no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        // Offline, the dialog is already showing when setup returns, with no wait needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int toasts = ShadowToast.shownToastCount();
        // Retrying while still offline adds exactly one toast and keeps the dialog open.
        dialog.findViewById(R.id.retry_buttton).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());

        // Back online, the next retry fetches the config and opens Start.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.retry_buttton).performClick();
        Intent start = awaitNextScreen();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
    }

    /** The sample config with some values changed. */
    private void useSampleWith(String... keyValues) throws Exception {
        // Reads the sample fresh each time, so earlier calls leave no trace.
        JSONObject sample = new JSONObject(new String(Files.readAllBytes(new File("stubs/remote_config.json").toPath())));
        // Arguments are read as key, value pairs: ("AppScreen", "1", "AppExtraScreen", "1") sets
        // two entries; an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Values go in as strings under the object at CONFIG_KEY, replacing any sample entry
            // with the same key.
            sample.getJSONObject(SplashActivity.CONFIG_KEY).put(keyValues[i], keyValues[i + 1]);
        }
        // The changed copy is written to the app's cache dir, leaving the sample file untouched.
        File config = new File(app.getCacheDir(), "remote_config.json");
        Files.write(config.toPath(), sample.toString().getBytes());
        useConfig(config);
    }

    @Test
    public void theConfigsAdUnitIdsAreStoredWhereTheLoadersReadThem() throws Exception {
        // Each pair maps a config key to the preference key it must be stored under.
        String[][] ids = {{"AdMob_AppOpenAdID", "Splash_OpenApp_Id"}, {"AdMob_AppOpenAdID_1", "Admob_OpenApp_Id1"},
                {"AdMob_AppOpenAdID_2", "Admob_OpenApp_Id2"}, {"AdMob_AppOpenAdID_3", "Admob_OpenApp_Id3"},
                {"AdMob_InterAdID", "Admob_Interstitial_Id1"}, {"AdMob_InterAdID_2", "Admob_Interstitial_Id2"},
                {"AdMob_InterAdID_3", "Admob_Interstitial_Id3"}};
        List<String> config = new ArrayList<>();
        for (String[] id : ids) {
            config.add(id[0]);
            // Each value is "unit-" plus its own config key, so a value stored under the wrong
            // preference key fails the comparison below.
            config.add("unit-" + id[0]);
        }
        useSampleWith(config.toArray(new String[0]));
        launch();
        awaitNextScreen();
        for (String[] id : ids) {
            // Mode 0 is MODE_PRIVATE; every id must land in the "USER PREFS" file.
            assertEquals("unit-" + id[0], app.getSharedPreferences("USER PREFS", 0).getString(id[1], ""));
        }
    }

    @Test
    public void theMoreAppsFeedFillsThePromoCardOnStartsBack() throws Exception {
        byte[] feed = Files.readAllBytes(new File("stubs/more_apps.json").toPath());
        // Port 0 lets the system pick a free port, read back when the link is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/more_apps.json", exchange -> {
            // The sample feed is sent verbatim with its exact length as the content length.
            exchange.sendResponseHeaders(200, feed.length);
            exchange.getResponseBody().write(feed);
            exchange.close();
        });
        server.start();
        Intent start;
        try {
            // With ExitMoreAppDialog at 1, pressing back on Start shows the promo card checked
            // below; the link points the feed at this server.
            useSampleWith("ExitMoreAppDialog", "1", "MoreAppsFilesLink", "http://127.0.0.1:" + server.getAddress().getPort() + "/more_apps.json");
            launch();
            start = awaitNextScreen();
            // The feed loads in the background; the wait keeps the server up until pendingItems is
            // filled.
            Device.await(() -> !SplashActivity.pendingItems.isEmpty(), 10);
        } finally {
            // Stopped in finally, so a timed-out wait does not leave the port bound.
            server.stop(0);
        }
        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        // Back on Start shows the card rather than closing the screen.
        startActivity.onBackPressed();
        Dialog card = ShadowDialog.getLatestDialog();
        String title = ((TextView) card.findViewById(R.id.adTitle)).getText().toString();
        JSONArray items = new JSONArray(new String(feed));
        JSONObject shown = null;
        // The card shows one feed item; it is found by its title, and if titles repeat the last
        // match wins.
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("title").equals(title)) {
                shown = items.getJSONObject(i);
            }
        }
        assertEquals(shown.getString("description"), ((TextView) card.findViewById(R.id.adDic)).getText().toString());
        card.findViewById(R.id.allclick).performClick();
        // Tapping anywhere on the card opens a market-scheme details intent for the shown item's
        // packageName.
        assertEquals("market://details?id=" + shown.getString("packageName"), shadowOf(startActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFeedThatIsNotJsonLeavesTheListAndTheStartAlone() throws Exception {
        // An HTML body with status 200, so only parsing the body can fail.
        byte[] page = "<html>Service Unavailable</html>".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Set once the handler has answered, since no change in the list exists to wait for.
        AtomicBoolean served = new AtomicBoolean();
        server.createContext("/more_apps.json", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
            served.set(true);
        });
        server.start();
        // pendingItems is static and may still hold items from an earlier test; clearing it ties
        // the final check to this launch alone.
        SplashActivity.pendingItems.clear();
        try {
            useSampleWith("MoreAppsFilesLink", "http://127.0.0.1:" + server.getAddress().getPort() + "/more_apps.json");
            launch();
            assertEquals(StartActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
            Device.await(served::get, 10);
            // the answer reaches the main thread through Volley's own threads
            Thread.sleep(500);
            // Advances the main looper's clock by a second so the response posted from Volley's
            // threads is handled.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            server.stop(0);
        }
        // The non-JSON answer added no items, and the start above went ahead regardless.
        assertTrue(SplashActivity.pendingItems.isEmpty());
    }

    private Intent next(Class<? extends Activity> screen, Intent intent, int... clicks) {
        // Builds the screen from the given intent, clicks the ids in order, idles, and returns the
        // next start, or null if none was made.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int id : clicks) {
            activity.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughTermsAndTheFourPickersOnce() throws Exception {
        // With both values at 1, a first start goes to the terms and then to the pickers.
        useSampleWith("AppScreen", "1", "AppExtraScreen", "1");
        launch();
        Intent intent = awaitNextScreen();
        assertEquals(TermConditionActivity.class.getName(), intent.getComponent().getClassName());
        intent = next(TermConditionActivity.class, intent, R.id.tv_agree);
        assertEquals(SHERNI_CountryActivity.class.getName(), intent.getComponent().getClassName());
        // Continue with no country picked starts nothing and shows a toast instead.
        assertNull(next(SHERNI_CountryActivity.class, intent, R.id.tv_continue));
        assertEquals("Please select a country.", ShadowToast.getTextOfLatestToast());
        // The same Country intent is reused, so the walk starts on a fresh screen.
        walkThePickers(intent);

        // A second launch in the same test keeps the stored preferences and goes straight to
        // Start, so the terms and pickers appear only once.
        launch();
        assertEquals(StartActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    /** From Country, one pick each (two where the screen asks for two), on through the four pickers to Start. */
    private void walkThePickers(Intent intent) throws Exception {
        // Clicks run in order: the pick, then Continue.
        intent = next(SHERNI_CountryActivity.class, intent, R.id.ll_india, R.id.tv_continue);
        assertEquals(SHERNI_WatchActivity.class.getName(), intent.getComponent().getClassName());
        // Watch, Browser and Social each get two picks before Continue.
        intent = next(SHERNI_WatchActivity.class, intent, R.id.ll_netf, R.id.ll_hul, R.id.tv_continue);
        assertEquals(SHERNI_StartBrowserActivity.class.getName(), intent.getComponent().getClassName());
        intent = next(SHERNI_StartBrowserActivity.class, intent, R.id.ll_chro, R.id.ll_brave, R.id.tv_continue);
        assertEquals(SHERNI_SocialMediaActivity.class.getName(), intent.getComponent().getClassName());
        intent = next(SHERNI_SocialMediaActivity.class, intent, R.id.ll_inst, R.id.ll_face, R.id.tv_continue);
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void roundRobinStartShowsOnePickerAStep() throws Exception {
        // Only AppExtraScreen is changed here, and the splash goes straight to Country with no
        // terms screen.
        useSampleWith("AppExtraScreen", "2");
        launch();
        Intent intent = awaitNextScreen();
        assertEquals(SHERNI_CountryActivity.class.getName(), intent.getComponent().getClassName());
        walkThePickers(intent);
    }

    @Test
    public void firstStartShowsTheIntroPagesOnce() throws Exception {
        // AppScreen at 2 makes a first start open the intro pages.
        useSampleWith("AppScreen", "2");
        launch();
        Intent intent = awaitNextScreen();
        assertEquals(WelcomeScreen.class.getName(), intent.getComponent().getClassName());
        // Three taps on the same view page through the intro, and the last one opens Start.
        intent = next(WelcomeScreen.class, intent, R.id.inputView, R.id.inputView, R.id.inputView);
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());

        // A relaunch skips the intro.
        launch();
        assertEquals(StartActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    @Test
    public void theIntroGoesOnAfterItsProcessWasRecreated() throws Exception {
        useSampleWith("AppScreen", "2");
        launch();
        Intent intent = awaitNextScreen();
        // The static prefs are nulled as a recreated process would have them; the intro must still
        // finish without them.
        SplashActivity.prefs = null;
        intent = next(WelcomeScreen.class, intent, R.id.inputView, R.id.inputView, R.id.inputView);
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        // Start must also set up with prefs rebuilt from scratch.
        Robolectric.buildActivity(StartActivity.class, intent).setup();
    }

    @Test
    public void anotherVersionInTheConfigShowsOnlyTheForcedUpdateDialog() throws Exception {
        // Update_Dialog changed to 2.
        useSampleWith("Update_Dialog", "2");
        launch();
        // The dialog appears only after the fetch completes, so the test polls for it.
        Device.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // It cannot be dismissed with back or by tapping outside.
        assertTrue(!shadowOf(dialog).isCancelable());
        // No screen opens behind it.
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.findViewById(R.id.update).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update opens a view intent on the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }
}

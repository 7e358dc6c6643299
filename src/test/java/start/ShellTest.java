/*
 * Tests the exit screen and the shared name dialogs. Screens read their flags through the static
 * SplashActivity.prefs, so setUp sets it before any activity is built, and each test writes its
 * values with commit() before building the screen that reads them. The dialog tests fill in the
 * fields, press OK and check whether the dialog stays open with an error or passes the name on.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders.Z_ExitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdConfig;
import app.dialog.NameDialog;
import app.dialogs.TwoNameDialog;
import model.AudioFile;
import testutil.Device;

/** The Exit screen and the shared name dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() {
        // The static must hold a config before a screen is built; a new AdConfig over the
        // application is set here for every test.
        SplashActivity.prefs = new AdConfig(RuntimeEnvironment.getApplication());
        // A device has been up for longer than the buttons' one-second guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    @Test
    public void exitScreenSharesRatesAndLeaves() {
        // With exitScreen set to "1", back on the start screen starts the exit screen, and the
        // exit screen is built from that intent.
        SplashActivity.prefs.editor.putString(SplashActivity.prefs.exitScreen, "1").commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Intent intent = shadowOf(start).getNextStartedActivity();
        Z_ExitActivity exit = Robolectric.buildActivity(Z_ExitActivity.class, intent).setup().get();

        exit.findViewById(R.id.ShareApp).performClick();
        // Share starts a chooser holding an ACTION_SEND whose text is the store page link for the
        // app's package.
        Intent chooser = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + exit.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        exit.findViewById(R.id.rate).performClick();
        // Rate opens the store's details page for the app's package.
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        // While moreAppsBtn is unset, the more-apps button stays gone.
        assertEquals(View.GONE, exit.findViewById(R.id.moreapp).getVisibility());

        // Both values are written before the next exit screen is built, so that screen reads them
        // when it is set up.
        SplashActivity.prefs.editor.putString(SplashActivity.prefs.moreAppsBtn, "1")
                .putString(SplashActivity.prefs.moreAppsAccountLink, "https://example.com/developer").commit();
        Z_ExitActivity withMoreApps = Robolectric.buildActivity(Z_ExitActivity.class).setup().get();
        // On this screen privacy is gone and more-apps opens the account link.
        assertEquals(View.GONE, withMoreApps.findViewById(R.id.privacy).getVisibility());
        withMoreApps.findViewById(R.id.moreapp).performClick();
        assertEquals("https://example.com/developer", shadowOf(withMoreApps).getNextStartedActivity().getDataString());

        exit.onBackPressed();
        // Back alone leaves the exit screen open; only no or yes finish it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        // yes is tried on a new screen, since no has already finished the first one.
        Z_ExitActivity again = Robolectric.buildActivity(Z_ExitActivity.class).setup().get();
        again.findViewById(R.id.yes).performClick();
        assertTrue(again.isFinishing());
    }

    /** A privacy value that is a package name, on a device with no app for the market link. */
    @Test
    public void privacyWithNoAppForTheStoreSaysSoOnStartAndExit() {
        // The privacy value is written under its raw key and holds a package name, not a page
        // link.
        SplashActivity.prefs.editor.putString("Ad_PrivacyPolicy", "com.example.policy").commit();
        // With checkActivities on, starting an intent that no activity can resolve throws, as on a
        // device without a store app; the toast shows the screen handles that case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.ll_Privacy).performClick();
        assertEquals("Privacy policy not found..!!", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes sure the next assert sees the exit screen's toast and not the
        // start screen's.
        ShadowToast.reset();
        Z_ExitActivity exit = Robolectric.buildActivity(Z_ExitActivity.class).setup().get();
        exit.findViewById(R.id.privacy).performClick();
        assertEquals("Privacy policy not found..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameDialogRefusesAnEmptyNameAndHandsOnATrimmedOne() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        NameDialog dialog = new NameDialog(activity, "song");
        List<String> names = new ArrayList<>();
        // The listener records each name that OK passes on, so the test can see whether the
        // callback ran and with what value.
        dialog.listener = new NameDialog.NameDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOK(String name) {
                names.add(name);
            }
        };
        dialog.show();
        EditText name = dialog.findViewById(R.id.name_view);
        // A name of only spaces counts as empty: the dialog stays open, shows its error, and no
        // callback runs.
        name.setText("   ");
        dialog.findViewById(R.id.ok_view).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_view).getVisibility());
        assertTrue(names.isEmpty());

        // Surrounding spaces are trimmed, so "  my tone " reaches onOK once as "my tone", and the
        // dialog closes.
        name.setText("  my tone ");
        dialog.findViewById(R.id.ok_view).performClick();
        assertEquals(List.of("my tone"), names);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void splitSaveDialogRefusesTwoEqualNames() throws Exception {
        File tone = Device.tone(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.mp3"), 4);
        AudioFile audio = new AudioFile("artist", 4000, "mp3", "1", "audio/mpeg", tone.getPath(), tone.length(), "tone");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplitActivity.class).putExtra("AUDIO", audio);
        SplitActivity split = Robolectric.buildActivity(SplitActivity.class, intent).setup().get();
        // Save on the split screen opens a TwoNameDialog for the two parts.
        split.findViewById(R.id.save_view).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TwoNameDialog);
        ((EditText) dialog.findViewById(R.id.name_1_view)).setText("Part");
        ((EditText) dialog.findViewById(R.id.name_2_view)).setText(" part ");
        // "Part" and " part " differ only in case and spaces, and are refused as the same name.
        dialog.findViewById(R.id.ok_view).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        TextView error = dialog.findViewById(R.id.error_2_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error shows under the second name and gives the name_is_sample text.
        assertEquals(split.getString(R.string.name_is_sample), error.getText().toString());
        // startPart stays null, so saving never began.
        assertNull(split.presenter.startPart);
    }
}

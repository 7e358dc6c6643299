/*
 * Opens each one-file tool on a tone, deletes the file before saving, and checks the failure path:
 * a toast with the expected text, the latest dialog no longer showing, no next screen and the
 * activity not finishing. saveVanished prepares the screen and clicks save. The caller then fills
 * whichever name dialog that tool shows, and failsWith waits for the toast. Speed, reverse and
 * mute share one fixed message, while volume and split use the common_save_failed string.
 */
package tools.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute.MuteActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse.ReverseActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume.VolumeActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.Device;

/** A file that is gone by the time it is saved: the processing dialog closes, a toast says so, nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class SaveFailureTest {
    /**
     * Compared exactly with the latest toast text for speed, reverse and mute.
     */
    private static final String SOMETHING_WRONG = "Something Wrong Can't Save This Audio Please Try Again";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity saveVanished(Class<? extends Activity> tool) throws Exception {
        // Naming the file after the tool class keeps each tool's input distinct within the one
        // temporary folder.
        File in = Device.tone(folder.newFile(tool.getSimpleName() + ".mp3"), 4);
        Activity activity = Tools.open(tool, in);
        // The file goes after the screen has opened with it, so opening works and only the save
        // meets the missing input.
        in.delete();
        if (activity instanceof VolumeActivity) {
            // Saving at the default volume does nothing, so the bar is moved first.
            ((VolumeActivity) activity).volumeSeekBar.setProgress(10);
        }
        // Clearing the toast record here makes the count in failsWith see only toasts raised by
        // this save.
        ShadowToast.reset();
        activity.findViewById(R.id.save_view).performClick();
        return activity;
    }

    private static void failsWith(Activity activity, String toast) throws Exception {
        // Each poll advances the main looper by 50 ms so posted toast and dialog calls can run; 60
        // bounds the wait.
        Device.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return ShadowToast.shownToastCount() > 0;
        }, 60);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // By now the latest dialog is the one shown for processing after the name was confirmed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() throws Exception {
        for (Class<? extends Activity> tool : new Class[]{SpeedActivity.class, ReverseActivity.class, MuteActivity.class}) {
            Activity activity = saveVanished(tool);
            Tools.name("lost");
            failsWith(activity, SOMETHING_WRONG);
        }
        Activity volume = saveVanished(VolumeActivity.class);
        Tools.name("lost");
        failsWith(volume, volume.getString(R.string.common_save_failed));

        // Split asks for two names in its own dialog, so Tools.name does not apply here.
        Activity split = saveVanished(SplitActivity.class);
        Dialog names = ShadowDialog.getLatestDialog();
        ((EditText) names.findViewById(R.id.name_1_view)).setText("one");
        ((EditText) names.findViewById(R.id.name_2_view)).setText("two");
        names.findViewById(R.id.ok_view).performClick();
        failsWith(split, split.getString(R.string.common_save_failed));
    }
}

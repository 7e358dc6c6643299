/*
 * Splits a 10.5 s tone on the split screen and checks the rules around it. At progress 900 the
 * save opens no dialog. The names "part" and "Part" are refused with the second error shown and
 * nothing saved. Distinct names finish the screen, leaving parts of about 4 s and 6.5 s in the
 * save directory for code 10009. names fills and confirms the two-name dialog; part finds a saved
 * file by name prefix.
 */
package tools.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.split.SplitActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import storage.AudioPath;
import testutil.Device;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProbingRetriever.class)
public class SplitJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Dialog names(String first, String second) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_1_view)).setText(first);
        ((EditText) dialog.findViewById(R.id.name_2_view)).setText(second);
        dialog.findViewById(R.id.ok_view).performClick();
        return dialog;
    }

    private static File part(String prefix) {
        // Returns the first match in listFiles order, or null when no name starts with the prefix.
        for (File file : new File(AudioPath.getSaveDirectory(10009)).listFiles()) {
            if (file.getName().startsWith(prefix)) {
                return file;
            }
        }
        return null;
    }

    @Test
    public void splitAtFourSecondsSavesTwoNamedPartsToTheEnd() throws Exception {
        SplitActivity activity = Tools.open(SplitActivity.class,
                Device.ffmpegSource(folder.newFile("tone.mp3"), "sine=frequency=440:duration=10.5", 10500));
        SeekBar at = activity.findViewById(R.id.split_seek_bar);
        at.setProgress(900);
        activity.findViewById(R.id.save_view).performClick();
        // At progress 900 the save opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        // 4000 puts the split at 4 s, leaving 10.5 − 4 = 6.5 s for the second part.
        at.setProgress(4000);
        activity.findViewById(R.id.save_view).performClick();

        Dialog same = names("part", "Part");
        assertTrue(same.isShowing());
        assertEquals(View.VISIBLE, same.findViewById(R.id.error_2_view).getVisibility());
        // Idling 10 s lets any delayed save run before the directory is checked to be still empty.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, new File(AudioPath.getSaveDirectory(10009)).list().length);

        names("intro", "rest");
        // Polls in 50 ms steps of the main looper until the activity finishes, with 60 bounding
        // the wait.
        Device.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return activity.isFinishing();
        }, 60);
        // Each part's name starts with its typed name plus _1_ or _2_.
        assertEquals(4.0, Device.duration(part("intro_1_")), 0.25);
        assertEquals(6.5, Device.duration(part("rest_2_")), 0.25);
    }
}

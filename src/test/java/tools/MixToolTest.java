/*
 * Checks that Mix combines two files to the longer one's length and hands the result to Edit audio
 * with selectconstants 10006. A failed mix must close its progress dialog, show a toast and leave
 * no temp mix file. open builds the screen from a two-file list, and save picks the longest option
 * and confirms a name without waiting for the mix.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import java.io.File;
import java.util.ArrayList;

import model.AudioFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import storage.AudioPath;
import testutil.Device;

/** Mix: two files mixed to the longer one's length and handed to Edit audio; a failed mix says so. */
@RunWith(RobolectricTestRunner.class)
public class MixToolTest {

    /**
     * The list order makes the first file "first" and the second "second".
     */
    static MixActivity open(File first, File second) throws Exception {
        ArrayList<AudioFile> list = new ArrayList<>();
        list.add(TrimToolTest.picked(first, "first"));
        list.add(TrimToolTest.picked(second, "second"));
        Intent intent = new Intent(MusicEditorApplication.getAppContext(), MixActivity.class).putExtra("AUDIO_LIST", list);
        return Robolectric.buildActivity(MixActivity.class, intent).setup().get();
    }

    static void save(MixActivity activity, String name) {
        // Selects mixing to the longer file's length before the save dialog opens.
        activity.findViewById(R.id.longest_radio_button).performClick();
        activity.findViewById(R.id.save_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_view)).setText(name);
        dialog.findViewById(R.id.ok_view).performClick();
    }

    @Test
    public void mixesToTheLongerLengthIntoEditAudio() throws Exception {
        File dir = MusicEditorApplication.getAppContext().getExternalFilesDir(null);
        // Tones of 2 s and 5 s; with the longest option the mix lasts 5 s.
        MixActivity activity = open(Device.tone(new File(dir, "a.mp3"), 2), Device.tone(new File(dir, "b.mp3"), 5));
        save(activity, "mixed");

        Device.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10006, next.getIntExtra("selectconstants", 0));
        assertEquals("mixed", ((AudioFile) next.getSerializableExtra("AUDIO")).title);
        // The mix is checked in the temp file handed on to Edit audio.
        assertEquals(5.0, Device.duration(new File(AudioPath.getTempDir(), "tempMix.mp3")), 0.3);
    }

    @Test
    public void aFailedMixClosesItsDialogAndSaysSo() throws Exception {
        File dir = MusicEditorApplication.getAppContext().getExternalFilesDir(null);
        File gone = Device.tone(new File(dir, "gone.mp3"), 2);
        MixActivity activity = open(Device.tone(new File(dir, "a.mp3"), 2), gone);
        // The second file is deleted after the screen has read the list, so the mix fails.
        gone.delete();
        save(activity, "mixed");

        // Waits until the presenter's progress dialog has closed and a toast has been shown.
        Device.await(() -> !activity.mixPresenter.progressDialog.isShowing() && ShadowToast.getTextOfLatestToast() != null, 60);
        assertEquals("Something Wrong Can't Save This Audio Please Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed mix leaves no temp mix file behind.
        assertFalse(new File(AudioPath.getTempDir(), "tempMix.mp3").exists());
    }
}

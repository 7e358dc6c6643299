/*
 * Tests Edit audio on a real tone made by ffmpeg. Each seek bar drag ends in a render that
 * replaces controller.filePath, and saving writes the last render into the tool's folder and opens
 * the ringtone screen. Loudness measured with ffmpeg confirms the volume and fades. The
 * selectconstants extra (10002 or 10006) selects the tool and so its folders; drag and saveAs are
 * reused by other tests.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import audio.util.AudioUtils;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;

import java.io.File;
import java.util.Objects;

import model.AudioFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import storage.AudioPath;
import testutil.Device;

/** Edit audio: volume, fade in and fade out all reach the file saved into the tool's folder. */
@RunWith(RobolectricTestRunner.class)
public class EditAudioToolTest {

    /** A drag that ends on the given value, and the render it starts. */
    static void drag(EditAudioActivity activity, SeekBar bar, int value) throws Exception {
        // A finished render sets a new path, so waiting for the path to change waits for ffmpeg to
        // finish.
        String before = activity.controller.filePath;
        bar.setProgress(value);
        // setProgress alone does not call onStopTrackingTouch, so the listener is invoked by hand
        // as a finger lift would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Device.await(() -> !Objects.equals(before, activity.controller.filePath), 60);
    }

    public static void saveAs(EditAudioActivity activity, String name) {
        // Opens the name dialog, types the name and confirms; the save itself is not awaited.
        activity.findViewById(R.id.save_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_view)).setText(name);
        dialog.findViewById(R.id.ok_view).performClick();
    }

    @Test
    public void editsAreSavedIntoTheToolsFolder() throws Exception {
        File temp = Device.tone(new File(AudioPath.getTempDir(), "tempTrimed.mp3"), 6);
        // Mean level of the middle second before any edit: the reference for the volume check.
        double level = Device.meanVolume(temp, 2.5, 1);
        AudioFile audio = AudioUtils.buildAudioInfo(temp.getPath(), "ring");
        Intent intent = new Intent(MusicEditorApplication.getAppContext(), EditAudioActivity.class)
                .putExtra("selectconstants", 10002).putExtra("AUDIO", audio);
        EditAudioActivity activity = Robolectric.buildActivity(EditAudioActivity.class, intent).setup().get();

        // Each drag waits for its own render before the next one starts.
        drag(activity, activity.volumeSeekBar, 15);
        drag(activity, activity.fadeInSeekBar, 2);
        drag(activity, activity.fadeOutSeekBar, 2);
        saveAs(activity, "ring");

        File saved = new File(AudioPath.getSaveDirectory(10002), "ring.mp3");
        Device.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetRingroneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ring", ((AudioFile) next.getSerializableExtra("AUDIO")).title);
        // The edits keep the 6 s length within 0.3 s.
        assertEquals(6.0, Device.duration(saved), 0.3);
        double middle = Device.meanVolume(saved, 2.5, 1);
        // Volume 15 raises the middle by about 7 dB, within 1.5: with a level of -20 dB, the
        // middle must fall between -14.5 and -11.5.
        assertEquals(level + 7, middle, 1.5);
        // The first half second is at least 6 dB under the middle, from the fade in; the check at
        // 5.4 s does the same for the fade out.
        assertTrue(Device.meanVolume(saved, 0, 0.5) < middle - 6);
        assertTrue(Device.meanVolume(saved, 5.4, 0.5) < middle - 6);

        long length = saved.length();
        // Saving again under the same name is refused.
        saveAs(activity, "ring");
        assertEquals("Same File Name Already Exists", ShadowToast.getTextOfLatestToast());
        // The condition holds at once, so this only idles the main looper and flushes posted work.
        Device.await(() -> true, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refused save left the file untouched.
        assertEquals(length, saved.length());
    }

    @Test
    public void playingAgainAfterAPauseReleasesTheEarlierPlayer() throws Exception {
        File temp = Device.tone(new File(AudioPath.getTempDir(), "tempTrimed.mp3"), 3);
        Intent intent = new Intent(MusicEditorApplication.getAppContext(), EditAudioActivity.class)
                .putExtra("selectconstants", 10002).putExtra("AUDIO", AudioUtils.buildAudioInfo(temp.getPath(), "ring"));
        ActivityController<EditAudioActivity> screen = Robolectric.buildActivity(EditAudioActivity.class, intent).setup();
        EditAudioActivity activity = screen.get();
        drag(activity, activity.fadeInSeekBar, 1);
        // The rendered file is registered with the shadow player so it can report its length.
        Device.known(new File(activity.controller.filePath));
        // The first tap's controller has a null player, so playing again released it.
        assertNull(Device.playPauseAndPlay(screen, R.id.play_audio_volume, () -> activity.controller.editSession.player).player);
    }

    @Test
    public void aFailedRenderClosesItsDialogAndSaysSo() throws Exception {
        File temp = Device.tone(new File(AudioPath.getTempDir(), "tempMix.mp3"), 3);
        Intent intent = new Intent(MusicEditorApplication.getAppContext(), EditAudioActivity.class)
                .putExtra("selectconstants", 10006).putExtra("AUDIO", AudioUtils.buildAudioInfo(temp.getPath(), "mix"));
        EditAudioActivity activity = Robolectric.buildActivity(EditAudioActivity.class, intent).setup().get();
        // The source is deleted after setup, so the render has no input and fails.
        temp.delete();

        activity.fadeInSeekBar.setProgress(1);
        shadowOf(activity.fadeInSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.fadeInSeekBar);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits until the progress dialog has closed and a toast has been shown.
        Device.await(() -> !progress.isShowing() && ShadowToast.getTextOfLatestToast() != null, 60);
        assertEquals("faild", ShadowToast.getTextOfLatestToast());
        // A failed render leaves no edited file path.
        assertNull(activity.controller.filePath);
        // With no edited file, Play has nothing to play and the screen stays.
        activity.findViewById(R.id.play_audio_volume).performClick();
        assertNull(activity.controller.editSession);
    }
}

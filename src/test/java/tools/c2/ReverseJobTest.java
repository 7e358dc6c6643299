/*
 * Checks reversing with a six-second 440 Hz tone that fades in over its whole length, so it starts
 * quiet and ends loud. Saving under the name "backwards" must start EditAudioActivity with code
 * 10010 and produce a file whose length matches the input within 0.2 s. In that file the first
 * second must be more than 10 dB louder than the last, which holds once the fade runs the other
 * way.
 */
package tools.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.reverse.ReverseActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testutil.Device;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProbingRetriever.class)
public class ReverseJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRisingToneComesBackFallingAndOpensEditAudio() throws Exception {
        File rising = Device.ffmpegSource(folder.newFile("rising.mp3"), "sine=frequency=440:duration=6,afade=t=in:d=6", 6000);
        ReverseActivity activity = Tools.open(ReverseActivity.class, rising);
        activity.findViewById(R.id.save_view).performClick();
        Tools.name("backwards");

        Intent next = Tools.next(activity);
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10010, next.getIntExtra("selectconstants", 0));
        assertEquals("backwards", Tools.audio(next).title);
        File out = new File(Tools.audio(next).path);
        assertEquals(Device.duration(rising), Device.duration(out), 0.2);
        // The window starting at 0 s was the quiet start before reversing, and the window starting
        // at 5 s was the loud end.
        assertTrue(Device.meanVolume(out, 0, 1) > Device.meanVolume(out, 5, 1) + 10);
    }
}

/*
 * Sets the speed bar on the speed screen over a ten-second tone and saves under the name "fast
 * tone". It then checks that EditAudioActivity starts with code 10011 and a file of about 5 s,
 * half the input, as expected at double speed.
 */
package tools.c2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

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
public class SpeedJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void doubleSpeedSavesHalfTheLengthAndOpensEditAudio() throws Exception {
        SpeedActivity activity = Tools.open(SpeedActivity.class, Device.tone(folder.newFile("tone.mp3"), 10));
        ((SeekBar) activity.findViewById(R.id.speed_seek_bar)).setProgress(15);
        activity.findViewById(R.id.save_view).performClick();
        Tools.name("fast tone");

        Intent next = Tools.next(activity);
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10011, next.getIntExtra("selectconstants", 0));
        assertEquals("fast tone", Tools.audio(next).title);
        // 10 s at double speed gives 5.0 s, checked on the saved file within 0.2 s.
        assertEquals(5.0, Device.duration(new File(Tools.audio(next).path)), 0.2);
    }
}

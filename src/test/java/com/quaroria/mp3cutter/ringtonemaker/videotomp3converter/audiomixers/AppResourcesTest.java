/*
 * Checks that R.string.app_name resolves under Robolectric to the expected name, which shows the
 * compiled resources are reachable in tests.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void appNameComesFromTheAaptBuiltResources() {
        assertEquals("Audio Editor", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}

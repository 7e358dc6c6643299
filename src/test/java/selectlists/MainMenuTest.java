/*
 * Robolectric tests of MainActivity's menu. setUp installs a fresh AdConfig and the mic and media
 * permissions before building the activity. tap clicks a view, runs posted work and returns the
 * next started intent, or null when nothing started. The tests cover the tool tiles' picker codes,
 * the screens behind the ad, back handling, and the permission and network checks that come before
 * a tile goes on.
 */
package selectlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.ads.AdConfig;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.main.MainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Prefix_Name_Activity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The main menu: tool tiles open the picker with the tool's code; the rest goes on after the ad. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private MainActivity main;

    @Before
    public void setUp() {
        SplashActivity.prefs = new AdConfig(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachToolTileOpensThePickerWithItsCode() {
        // Pairs of tile id and the FROM code the picker must get; codes 10002 to 10014 and 30001
        // are the ones AudioPath.folderName maps to save folders.
        int[][] tiles = {{R.id.trim_audio_layout, 10002}, {R.id.merge_audio_layout, 10003},
                {R.id.audio_converter_layout, 10004}, {R.id.video_to_audio_layout, 10005}, {R.id.mic_layout, 10006},
                {R.id.compress_audio_layout, 10007}, {R.id.tag_editor_layout, 10008}, {R.id.split_audio_layout, 10009},
                {R.id.reverse_audio_layout, 10010}, {R.id.speed_editor_layout, 10011}, {R.id.remove_part_layout, 10012},
                {R.id.mute_part_layout, 10013}, {R.id.volume_booster_layout, 10014}, {R.id.btn_voiceChange, 30001},
                {R.id.btn_equalizer, 40001}};
        for (int[] tile : tiles) {
            Intent next = tap(tile[0]);
            assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
            // 0 is the default, so a missing extra fails the check.
            assertEquals(tile[1], next.getIntExtra("FROM", 0));
        }
    }

    @Test
    public void myCreationsNameRingtoneAndBackGoOnAfterTheAd() {
        // My creations and name ringtone must open their screens once the tap's posted work runs.
        assertEquals(MyCreationActivity.class.getName(), tap(R.id.txtMycreation).getComponent().getClassName());
        assertEquals(Prefix_Name_Activity.class.getName(), tap(R.id.btn_nameRingtone).getComponent().getClassName());
        // A fresh activity is built for the back press.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back must end the menu rather than open another screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTileAsksForPermissionsFirstAndNeedsTheNetwork() {
        // With media-audio access denied, the tile starts the system permission request intent and
        // nothing else.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(R.id.trim_audio_layout).getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tile starts nothing even though permissions are granted.
        shadowOf(network).setActiveNetworkInfo(null);
        assertNull(tap(R.id.trim_audio_layout));
    }
}

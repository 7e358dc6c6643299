package testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.player.MediaPlayerController;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part in a test: real audio made by ffmpeg, and what MediaPlayer and
 * MediaMetadataRetriever know of it.
 */
public final class Device {

    /** A sine tone of the given length, known to the player and the metadata reader. */
    public static File tone(File file, int seconds) throws Exception {
        return ffmpegSource(file, "sine=frequency=440:duration=" + seconds, seconds * 1000);
    }

    /** Audio made by an ffmpeg lavfi source, known to the player and the metadata reader. */
    public static File ffmpegSource(File file, String source, int durationMs) throws Exception {
        file.getParentFile().mkdirs();
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source, file.getPath())
                .inheritIO().start();
        assertEquals(0, p.waitFor());
        known(file);
        return file;
    }

    /** Tells the player and the metadata reader what ffprobe says of the file. */
    public static void known(File file) throws Exception {
        int ms = (int) Math.round(duration(file) * 1000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }

    /** The file's length in seconds, by ffprobe. */
    public static double duration(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return Double.parseDouble(out);
    }

    /** The mean volume in dB of a stretch of the file, by ffmpeg's volumedetect. */
    public static double meanVolume(File file, double start, double seconds) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-ss", String.valueOf(start), "-t", String.valueOf(seconds),
                "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Runs the main looper until the condition holds (FFmpeg answers on its own thread). */
    public static void await(BooleanSupplier condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps Play, pauses and resumes the screen, and taps Play again, waiting each time for the
     * current player to play. Returns the player of the first tap.
     */
    public static MediaPlayerController playPauseAndPlay(ActivityController<? extends Activity> screen, int playId,
            Supplier<MediaPlayerController> current) throws Exception {
        screen.get().findViewById(playId).performClick();
        MediaPlayerController first = current.get();
        await(first::isPlaying, 10);
        screen.pause().resume();
        screen.get().findViewById(playId).performClick();
        await(() -> current.get().isPlaying(), 10);
        return first;
    }
}

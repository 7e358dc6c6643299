/*
 * Runs FfmpegCommands' command builders end to end on real audio. tone makes an input with the
 * ffmpeg command-line tool, run executes a built command and waits for its callback, and duration
 * reads the result's length with ffprobe. Every file lives in the rule's temp folders. Names with
 * spaces check that quoting survives argument splitting.
 */
package ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import callback.CommandCallback;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FfmpegCommands' builders run through the FFmpeg stand-in (Debian's ffmpeg) on a generated tone. */
public class FfmpegCommandsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs a command and waits for its one callback: 1 for success, -1 for failure. */
    static int run(String command) throws Exception {
        // result records which callback fired; calls counts them to catch a second call.
        AtomicInteger result = new AtomicInteger();
        AtomicInteger calls = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        FfmpegCommands.runCommand(command, new CommandCallback() {
            @Override
            public void onSuccess() {
                result.set(1);
                calls.incrementAndGet();
                done.countDown();
            }

            @Override
            public void onFailure() {
                result.set(-1);
                calls.incrementAndGet();
                done.countDown();
            }
        });
        // Fails instead of hanging if no callback comes within 60 seconds.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // A short wait after the first callback gives a stray second one time to arrive before the
        // count is checked.
        Thread.sleep(100);
        assertEquals(1, calls.get());
        return result.get();
    }

    static File tone(File dir, String name, int seconds) throws Exception {
        File file = new File(dir, name);
        // Generates a 440 Hz sine of the given length with ffmpeg's lavfi source; -y overwrites
        // and inheritIO sends errors to the test output.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, file.getPath()).inheritIO().start();
        // A non-zero exit means the input was not made, so the test stops here.
        assertEquals(0, p.waitFor());
        return file;
    }

    static double duration(File file) throws Exception {
        // csv=p=0 prints just the duration number, which parseDouble reads.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        // The output is read before waitFor, so a full output pipe cannot block the process.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return Double.parseDouble(out);
    }

    @Test
    public void fadeInAndCopyCommandsWriteTheirOutput() throws Exception {
        // Folder and file names contain spaces to test quoting.
        File dir = folder.newFolder("Audio Editor");
        File in = tone(dir, "in put.mp3", 3);
        File faded = new File(dir, "faded out.mp3");
        File copy = new File(dir, "copy.mp3");

        // The fade argument "2" must leave the output length near the 3 s input.
        assertEquals(1, run(FfmpegCommands.buildFadeInCommand(in.getPath(), faded.getPath(), "2")));
        assertEquals(3.0, duration(faded), 0.2);
        assertEquals(1, run(FfmpegCommands.buildCopyCommand(faded.getPath(), copy.getPath())));
        assertTrue(Files.size(copy.toPath()) > 0);
    }

    @Test
    public void aMissingInputFailsOnce() throws Exception {
        File out = new File(folder.getRoot(), "out.mp3");
        // A missing input must fail exactly once and leave no output file.
        assertEquals(-1, run(FfmpegCommands.buildCopyCommand(new File(folder.getRoot(), "missing.mp3").getPath(), out.getPath())));
        assertTrue(!out.exists());
    }

    @Test
    public void quotedPathsWithSpacesAndInnerSingleQuotesReachFfmpegAsArguments() throws Exception {
        File dir = folder.newFolder("My Music");
        File in = tone(dir, "a b.mp3", 4);
        File out = new File(dir, "muted part.mp3");
        // the shapes the tools build: double-quoted paths with spaces, a filter with inner single
        // quotes, a double space
        String command = "-y -i \"" + in.getPath() + "\" -af \"volume=enable='between(t,1,2)':volume=0\"  \"" + out.getPath() + "\"";
        // The filter silences 1 to 2 s but keeps all 4 s.
        assertEquals(1, run(command));
        assertEquals(4.0, duration(out), 0.2);

        // the trim command as built, with its empty quoted argument and open last quote
        File trimmed = new File(dir, "trimmed part.mp3");
        // Out of the 4 s tone, the trim must keep 2 s.
        assertEquals(1, run(FfmpegCommands.buildTrimCommand("1.0", in.getPath(), trimmed.getPath(), "2.0")));
        assertEquals(2.0, duration(trimmed), 0.2);
    }
}

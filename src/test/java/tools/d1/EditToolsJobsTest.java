/*
 * Exercises the remaining editing screens under Robolectric with real ffmpeg and ffprobe
 * processes: convert, video to audio, compress, voice change, equalizer, tag editing, setting a
 * ringtone, the three-step name-ringtone flow, failed saves and the back button. song writes a
 * two-second tone with optional tags. expect registers a 2000 ms duration for a path a tool is
 * about to write, and nameAndOk fills the name dialog. editorOpened waits for EditAudioActivity,
 * checks its code and a non-empty file, and probe reads stream fields back. Two nested classes
 * stand in for the bass-boost effect and the media store.
 */
package tools.d1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.media.audiofx.BassBoost;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress.CompressActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Language_Name_Activity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Postfix_Name_Activity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Prefix_Name_Activity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.TagActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import model.AudioFile;
import model.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import storage.AudioPath;
import testutil.Device;
import tools.EditAudioToolTest;

/** Convert, video to audio, compress, voice change, equalizer, tags, ringtone and name ringtone. */
@RunWith(RobolectricTestRunner.class)
public class EditToolsJobsTest {
    /**
     * AppOpsManager's numeric op for write-settings, passed to the shadow's setMode in the
     * ringtone test.
     */
    private static final int OP_WRITE_SETTINGS = 23;
    private File dir;

    @Before
    public void setUp() {
        // All inputs live in the cache directory's "in" folder, which the tests create before
        // writing there.
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in");
        // Assigned before each test so every screen opened later finds prefs already set.
        SplashActivity.prefs = new AdConfig(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call overwrites song.mp3 (ffmpeg with -y) with a 2 s 440 Hz sine; each argument becomes
     * a -metadata pair, so "artist=Singer" sets the artist tag.
     */
    private AudioFile song(String... metadata) throws Exception {
        File file = new File(dir, "song.mp3");
        file.getParentFile().mkdirs();
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2"));
        for (String m : metadata) {
            cmd.add("-metadata");
            cmd.add(m);
        }
        cmd.add(file.getPath());
        // inheritIO sends ffmpeg's errors to the test output; a nonzero exit fails here, before
        // any screen opens.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        Device.known(file);
        // The 2000 ms duration matches the sine's duration=2.
        return new AudioFile("Singer", 2000, "mp3", "1", "audio/mpeg", file.getPath(), file.length(), "Song");
    }

    /** What the metadata reader will say of a file the tool is about to write. */
    private static String expect(String path) {
        // The player shadow gets 2000 ms with no preparation delay under the path as given; the
        // retriever is keyed by the absolute path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(new File(path).getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return path;
    }

    private static void nameAndOk(String name) {
        // Idling first lets the dialog raised by the save click appear; idling after OK lets the
        // work it posts begin.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_view)).setText(name);
        dialog.findViewById(R.id.ok_view).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the editor to open with the tool's code and returns the audio it was given. */
    private static AudioFile editorOpened(Activity activity, int code) throws Exception {
        // Peeks without consuming so the poll can repeat, then takes the intent once one exists;
        // 60 bounds the wait.
        Device.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getIntExtra("selectconstants", 0));
        AudioFile audio = (AudioFile) next.getSerializableExtra("AUDIO");
        // The path is the assertion message, so a failure names the missing or empty file.
        assertTrue(audio.path, new File(audio.path).length() > 0);
        return audio;
    }

    private static String probe(String entries, String path) throws Exception {
        // csv=p=0 prints bare values one per line, so asking for codec_name on an AAC file yields
        // "aac".
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).start();
        // Reading all of stdout before waitFor keeps the process from stalling on a full pipe.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    private static <T extends Activity> T open(Class<T> type, String key, java.io.Serializable extra) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, extra)).setup().get();
    }

    @Test
    public void convertSavesTheChosenFormatAndOpensTheEditor() throws Exception {
        ConvertActivity activity = open(ConvertActivity.class, "AUDIO", song());
        // AAC starts selected, and the MP3 option is hidden on this screen.
        assertEquals(R.id.aac_radio_button, ((RadioGroup) activity.findViewById(R.id.output_format_radio_group)).getCheckedRadioButtonId());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.mp3_radio_button).getVisibility());
        activity.findViewById(R.id.m4a_radio_button).performClick();
        // Registered before saving so the file the tool writes has a known duration when read.
        expect(AudioPath.getTempDir() + "/tempConvertAudio.m4a");
        activity.findViewById(R.id.save_view).performClick();
        nameAndOk("converted");
        AudioFile out = editorOpened(activity, 10004);
        assertTrue(out.path, out.path.endsWith("tempConvertAudio.m4a"));
        assertEquals("converted", out.title);
        // ffprobe confirms the .m4a holds AAC audio.
        assertEquals("aac", probe("stream=codec_name", out.path));
    }

    @Test
    public void videoToAudioExtractsTheSound() throws Exception {
        File video = new File(dir, "clip one.mp4");
        video.getParentFile().mkdirs();
        // A 2 s 160x120 test pattern with a sine track; -shortest stops at the shorter input, so
        // both tracks end together.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start().waitFor());
        VideoItem item = new VideoItem();
        item.path = video.getPath();
        item.title = "clip one";
        // Milliseconds, matching the 2 s clip.
        item.duration = 2000;
        VideoToAudioActivity activity = open(VideoToAudioActivity.class, "VIDEO", item);
        activity.findViewById(R.id.wav_radio_button).performClick();
        expect(AudioPath.getTempDir() + "/VideoToMp3SaveTemp.wav");
        activity.findViewById(R.id.save_view).performClick();
        nameAndOk("clipsound");
        AudioFile out = editorOpened(activity, 10005);
        assertTrue(out.path, out.path.endsWith("VideoToMp3SaveTemp.wav"));
        // WAV output is expected as 16-bit little-endian PCM.
        assertEquals("pcm_s16le", probe("stream=codec_name", out.path));
    }

    @Test
    public void compressUsesTheChosenChannelsBitrateAndRate() throws Exception {
        CompressActivity activity = open(CompressActivity.class, "AUDIO", song());
        activity.findViewById(R.id.bitrate_320_radio_button).performClick();
        activity.findViewById(R.id.mono_radio_button).performClick();
        activity.findViewById(R.id.bitrate_32_radio_button).performClick();
        activity.findViewById(R.id.sampling_rate_8000_radio_button).performClick();
        // After 32 is chosen, the second bitrate group has nothing checked, so a choice in one
        // group clears the other.
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.bitrate_radio_group_2)).getCheckedRadioButtonId());
        expect(AudioPath.getTempDir() + "/tempCompress.mp3");
        activity.findViewById(R.id.save_view).performClick();
        nameAndOk("small");
        AudioFile out = editorOpened(activity, 10007);
        // ffprobe prints one line per field, joined here: 8000 Hz, 1 channel and 32000 bit/s,
        // matching the three buttons clicked.
        assertEquals("8000,1,32000", probe("stream=channels,sample_rate,bit_rate", out.path).replace("\n", ","));
    }

    @Test
    public void voiceChangePlaysTheEffectAndSaves() throws Exception {
        VoiceChangeActivity activity = open(VoiceChangeActivity.class, "AUDIO", song());
        RecyclerView effects = activity.findViewById(R.id.rv_effcat);
        // Measuring and laying out the list creates its child views; without that, getChildAt
        // finds nothing to click.
        effects.measure(1000, 1000);
        effects.layout(0, 0, 1000, 1000);
        assertEquals(12, effects.getAdapter().getItemCount());
        File effect = new File(activity.getCacheDir(), "tempEffect.mp3");
        expect(effect.getPath());
        // Clicking effect row 4 writes tempEffect.mp3 and plays it, which the next two checks wait
        // for.
        effects.getChildAt(4).performClick();
        // Waits until the presenter has a player and it reports playing.
        Device.await(() -> activity.presenter.player != null && activity.presenter.player.player.isPlaying(), 30);
        assertTrue(effect.length() > 0);
        expect(AudioPath.getTempDir() + "/tempChange.mp3");
        activity.findViewById(R.id.save_view).performClick();
        nameAndOk("voice");
        // Voice change opens the editor with its own code, 30001.
        AudioFile out = editorOpened(activity, 30001);
        assertTrue(out.path, out.path.endsWith("tempChange.mp3"));
    }

    /** The device's bass boost: strength supported (an int), strength 0 (a short). */
    @Implements(BassBoost.class)
    public static class DeviceBassBoost extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // The parameter id is the first int of the request, read in native byte order.
            int id = parameter.order(ByteOrder.nativeOrder()).getInt(0);
            // PARAM_STRENGTH is answered with a 2-byte short and everything else with 4 bytes; a
            // fresh buffer is zero-filled, so strength reads as 0.
            ByteBuffer value = ByteBuffer.allocate(id == BassBoost.PARAM_STRENGTH ? 2 : 4).order(ByteOrder.nativeOrder());
            if (id == BassBoost.PARAM_STRENGTH_SUPPORTED) {
                // Strength-supported reads as 1.
                value.putInt(0, 1);
            }
            return Optional.of(value);
        }
    }

    @Test
    @Config(shadows = DeviceBassBoost.class)
    public void equalizerSavesUnderTheTypedName() throws Exception {
        equalizer_mainActivity activity = open(equalizer_mainActivity.class, "AUDIO", song());
        activity.findViewById(R.id.save_view).performClick();
        nameAndOk("eqsong");
        // The equalizer goes on to SetRingroneActivity rather than the editor, so editorOpened
        // does not fit here.
        Device.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 30);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetRingroneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eqsong", ((AudioFile) next.getSerializableExtra("AUDIO")).title);
        // Exactly one file named eqsong_1_…mp3 must be in the save directory for code 10014, 2 s
        // long like the input.
        File[] saved = new File(AudioPath.getSaveDirectory(10014)).listFiles((d, n) -> n.startsWith("eqsong_1_") && n.endsWith(".mp3"));
        assertEquals(1, saved.length);
        assertEquals(2.0, Device.duration(saved[0]), 0.1);
    }

    @Test
    public void tagEditorShowsAndWritesTags() throws Exception {
        AudioFile song = song("title=Song", "artist=Singer", "album=First");
        TagActivity activity = open(TagActivity.class, "AUDIO", song);
        // The tag fields fill in later, so the test waits for the artist to read "Singer" before
        // checking title and album.
        Device.await(() -> "Singer".equals(((EditText) activity.findViewById(R.id.artist_view)).getText().toString()), 30);
        assertEquals("Song", ((EditText) activity.findViewById(R.id.title_view1)).getText().toString());
        assertEquals("First", ((EditText) activity.findViewById(R.id.album_view)).getText().toString());
        ((EditText) activity.findViewById(R.id.artist_view)).setText("Other Singer");
        expect(AudioPath.getTempDir() + "/tampTag.mp3");
        activity.findViewById(R.id.save_view).performClick();
        nameAndOk("tagged");
        // The screen waits out an 8 s timer as well as the tagging.
        Device.await(() -> {
            // Each poll advances the main looper one second, so the 8 s timer can run out within
            // the wait.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(activity).peekNextStartedActivity() != null;
        }, 60);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(10008, next.getIntExtra("selectconstants", 0));
        AudioFile out = (AudioFile) next.getSerializableExtra("AUDIO");
        // ffprobe reads the artist tag back from the written file, confirming the edited field was
        // saved.
        assertEquals("Other Singer", probe("format_tags=artist", out.path));
    }

    /** The device's media store: numbers the rows and knows their types. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * MIME type per row uri; the map's size sets the next id.
         */
        private final java.util.Map<Uri, String> types = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The first insert into EXTERNAL_CONTENT_URI becomes row 1, the uri the ringtone test
            // attaches an output stream to.
            Uri row = ContentUris.withAppendedId(uri, types.size() + 1);
            types.put(row, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            return row;
        }
        @Override public String getType(Uri uri) { return types.get(uri); }
        /**
         * Only insert and getType do real work; the other operations return null or 0.
         */
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    @Test
    public void setRingtonePlaysAndSetsTheDefaultRingtone() throws Exception {
        // Registers DeviceMediaStore under MediaStore.AUTHORITY so the screen's insert gets a
        // numbered row.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        SetRingroneActivity activity = open(SetRingroneActivity.class, "AUDIO", song());
        java.io.ByteArrayOutputStream copy = new java.io.ByteArrayOutputStream();
        // Bytes written to row 1 collect in copy, to be compared with the source file's length.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), copy);
        // The play and pause buttons toggle player.isPlaying.
        activity.findViewById(R.id.play_view_reverse).performClick();
        assertTrue(activity.player.isPlaying);
        activity.findViewById(R.id.playing_view_reverse).performClick();
        assertFalse(activity.player.isPlaying);
        // Write-settings is an app-op the user grants in the system settings.
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        // With the op errored, setting the ringtone must be refused with the settings toast.
        shadowOf(appOps).setMode(OP_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity.findViewById(R.id.set_ringtone_view).performClick();
        assertEquals("Allow changing system settings, then try again", ShadowToast.getTextOfLatestToast());
        shadowOf(appOps).setMode(OP_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.set_ringtone_view).performClick();
        ShadowLooper.idleMainLooper();
        // getUriWithoutUserId strips any user prefix so the stored default ringtone compares equal
        // to the plain row uri.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1),
                ContentProvider.getUriWithoutUserId(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)));
        // The whole source file must have been copied into the media store row.
        assertEquals(new File(activity.player.audio.path).length(), copy.size());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("Set Successfully"));
    }

    @Test
    public void nameRingtoneSpeaksTheTextToAFile() throws Exception {
        Prefix_Name_Activity prefix = Robolectric.buildActivity(Prefix_Name_Activity.class).setup().get();
        // Next with no name shows a toast and starts nothing.
        prefix.findViewById(R.id.card_next).performClick();
        assertEquals("Please Enter Name......!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(prefix).peekNextStartedActivity() == null);
        ((EditText) prefix.findViewById(R.id.et_name)).setText("Bob");
        prefix.findViewById(R.id.card_next).performClick();
        ShadowLooper.idleMainLooper();
        Intent toPostfix = shadowOf(prefix).getNextStartedActivity();

        Postfix_Name_Activity postfix = Robolectric.buildActivity(Postfix_Name_Activity.class, toPostfix).setup().get();
        RecyclerView rows = postfix.findViewById(R.id.recyclerview_postfix);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // Row 2 picks the third postfix, which the spoken text must end with.
        rows.getChildAt(2).performClick();
        postfix.findViewById(R.id.save_view).performClick();
        ShadowLooper.idleMainLooper();
        Intent toLanguage = shadowOf(postfix).getNextStartedActivity();
        String text = toLanguage.getStringExtra("TextToSpeech");
        assertTrue(text, text.contains("Bob") && text.endsWith(postfix.getResources().getStringArray(R.array.postfix)[2]));

        Language_Name_Activity language = Robolectric.buildActivity(Language_Name_Activity.class, toLanguage).setup().get();
        ShadowTextToSpeech engine = Shadow.extract(language.ttsEngine);
        // Calling onInit with SUCCESS stands in for the engine finishing its start-up.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        RecyclerView flags = language.findViewById(R.id.recycler_language);
        flags.measure(1000, 2000);
        flags.layout(0, 0, 1000, 2000);
        // Row 2 of the language list must switch the engine to French.
        flags.getChildAt(2).performClick();
        assertEquals(java.util.Locale.FRENCH, engine.getCurrentLanguage());
        expect(AudioPath.getTempDir() + "/Tempnameringtone.mp3");
        language.findViewById(R.id.save_view).performClick();
        // The text built on the postfix screen is what the engine is asked to write to a file.
        assertEquals(text, engine.getLastSynthesizeToFileText());
        // The engine's part: the speech (16 kHz, as the engine writes it), then its end.
        File speech = Device.ffmpegSource(engine.getLastSynthesizeToFile(), "sine=frequency=300:duration=3:sample_rate=16000", 3000);
        // Reporting the utterance done makes the screen open the editor with code 30000001.
        engine.getUtteranceProgressListener().onDone("name");
        AudioFile out = editorOpened(language, 30000001);
        // The editor receives the engine's own output file.
        assertEquals(speech.getAbsolutePath(), out.path);

        EditAudioActivity editor = Robolectric.buildActivity(EditAudioActivity.class, new Intent(language, EditAudioActivity.class)
                .putExtra("selectconstants", 30000001).putExtra("AUDIO", out)).setup().get();
        // Saves from the editor as "Alice" through the shared editor-test helper, then waits for
        // the next screen.
        EditAudioToolTest.saveAs(editor, "Alice");
        Device.await(() -> shadowOf(editor).peekNextStartedActivity() != null, 60);
        File saved = new File(AudioPath.getSaveDirectory(30000001), "Alice.mp3");
        // Mean volumes within 1 dB show the saved file carries the synthesized speech.
        assertEquals(Device.meanVolume(speech, 0, 1), Device.meanVolume(saved, 0, 1), 1);
    }

    @Test
    public void aFailedSaveSaysSoAndStaysOnTheTool() throws Exception {
        File bad = new File(dir, "bad.mp3");
        bad.getParentFile().mkdirs();
        // Text bytes that are not audio, so ffmpeg fails on every tool in the list.
        java.nio.file.Files.write(bad.toPath(), "not audio".getBytes());
        // The player shadow still gets a 2 s duration so the screens can open on the bad file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bad.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioFile audio = new AudioFile("Singer", 2000, "mp3", "1", "audio/mpeg", bad.getPath(), bad.length(), "Bad");
        VideoItem video = new VideoItem();
        video.path = bad.getPath();
        video.title = "Bad";
        java.util.List<Activity> tools = java.util.Arrays.asList(open(ConvertActivity.class, "AUDIO", audio),
                open(CompressActivity.class, "AUDIO", audio), open(VideoToAudioActivity.class, "VIDEO", video),
                open(VoiceChangeActivity.class, "AUDIO", audio));
        for (Activity tool : tools) {
            // Reset per tool so the toast examined belongs to this tool's save.
            ShadowToast.reset();
            tool.findViewById(R.id.save_view).performClick();
            nameAndOk("bad");
            Device.await(() -> ShadowToast.getTextOfLatestToast() != null, 30);
            // The tool is part of the message, so a failure names which screen misbehaved.
            assertTrue(tool + " " + ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Something Wrong"));
            assertFalse(tool.toString(), ShadowDialog.getLatestDialog().isShowing());
            assertEquals(tool.toString(), null, shadowOf(tool).getNextStartedActivity());
        }
    }

    @Test
    public void backLeavesEveryToolScreen() throws Exception {
        AudioFile audio = song();
        VideoItem video = new VideoItem();
        video.path = audio.path;
        video.title = "Song";
        // Each entry pairs a screen with the extra key it reads and the item passed under that
        // key; video to audio takes "VIDEO".
        Object[][] screens = {{ConvertActivity.class, "AUDIO", audio}, {VideoToAudioActivity.class, "VIDEO", video},
                {CompressActivity.class, "AUDIO", audio}, {VoiceChangeActivity.class, "AUDIO", audio},
                {TagActivity.class, "AUDIO", audio}, {SetRingroneActivity.class, "AUDIO", audio}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                    new Intent(RuntimeEnvironment.getApplication(), type).putExtra((String) screen[1], (java.io.Serializable) screen[2])).setup();
            // The on-screen back button is clicked, not the system back.
            controller.get().findViewById(R.id.back_view).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(type.getSimpleName(), controller.get().isFinishing());
            // Each screen is torn down before the next one is built.
            controller.pause().stop().destroy();
        }
    }
}

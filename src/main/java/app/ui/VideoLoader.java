/*
 * Starts local video playback in the VideoToAudioActivity behind activityRef and resets its format
 * choice to MP3. loadVideo reads audioInfo, which must be set beforehand. It builds an ExoPlayer
 * with a file media source for audioInfo.path, attaches it to the activity's player view and
 * starts it. The save listener reads and writes progressDialog, sourcePath and audioInfo through
 * this object.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import time.TimeFormatter;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import paths.PathBuilder;

import model.VideoItem;

import app.video.FileSourceFactory;
import app.video.VideoToAudioView;

/**Окно загрузки видео.*/
@SuppressLint("WrongConstant")
public final class VideoLoader {

    /**
     * Диалоговое окно для ввода навзания аудио.
     */
    public NameDialog player;
    /**
     * Диалог ожидания конвертации.
     */
    public ProcessingDialog progressDialog;
    /**
     * Видео информация.
     */
    public VideoItem audioInfo;
    /**
     * Имя сохраняемого аудио.
     */
    public String sourcePath;
    /**
     * объект для получения Activity.
     */
    public final VideoToAudioView activityRef;

    /**Метод загрузки видео.*/
    public final void loadVideo() {
        //Видео заголовок текущего аудио.
        final String title = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_title), this.audioInfo.title);
        //Видео продолжитеьность.
        final String duration = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration), TimeFormatter.format(this.audioInfo.duration));
        assert this.activityRef != null;
        final String source = this.audioInfo.path;
        // activityRef is cast to VideoToAudioActivity outside the try block, so any other view
        // type throws here instead of being logged.
        final VideoToAudioActivity activity = (VideoToAudioActivity) this.activityRef;
        //Воспроизведение видео из локального файла.
        try {
            // Each call builds a new ExoPlayer and stores it in the activity's videoPlayer field.
            activity.videoPlayer = new ExoPlayer.Builder(activity).setTrackSelector(new DefaultTrackSelector(activity)).build();
            final DataSpec dataSpec = new DataSpec(Uri.parse(source));
            final FileDataSource dataSource = new FileDataSource();
            try {
                // An open failure is only printed, so building the media source goes on with the
                // same data source.
                dataSource.open(dataSpec);
            } catch (FileDataSource.FileDataSourceException openError) {
                openError.printStackTrace();
            }
            // The media item's URI comes from the data source opened above, and that source is
            // wrapped in FileSourceFactory for the extractor-based progressive source.
            final MediaSource mediaSource = new ProgressiveMediaSource.Factory(new FileSourceFactory(dataSource), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(dataSource.getUri()));
            try {
                // The data source is closed once the media source is built; a close failure is
                // also only printed.
                dataSource.close();
            } catch (FileDataSource.FileDataSourceException closeError) {
                closeError.printStackTrace();
            }
            activity.playerView.setPlayer(activity.videoPlayer);
            activity.playerView.setKeepScreenOn(true);
            activity.videoPlayer.setMediaSource(mediaSource);
            activity.videoPlayer.prepare();
            // setPlayWhenReady(true) makes playback begin by itself as soon as preparation
            // completes.
            activity.videoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            // Any failure while building or starting the player is logged, and the format reset
            // below still runs.
            Log.e("TAG", PathBuilder.of("Error : ").append(e.toString()).toString());
        }
        Log.d("===video", this.audioInfo.path);
        //Индификатор выбранной радикнопки при выборе формат аудио.
        ((VideoToAudioActivity) this.activityRef).formatRadioGroup.check(R.id.mp3_radio_button);
    }

    /**
     * Консторуктор окна загрузки видео.
     *
     * @param videoToAudioView окно преобразования.
     */
    public VideoLoader(final VideoToAudioView videoToAudioView) {
        this.activityRef = videoToAudioView;
        new Bundle();
    }
}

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

import j8.i_2;

import java.util.Collections;

import v7.e_2;

import z6.l_2;

import app.util.PathBuilder;

import app.model.VideoItem;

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
        final VideoToAudioActivity activity = (VideoToAudioActivity) this.activityRef;
        //Воспроизведение видео из локального файла.
        try {
            activity.videoPlayer = l_2.a(activity, new g8.c_2(new g8.a_2.c_2(new i_2())));
            final j8.f_2 dataSpec = new j8.f_2(Uri.parse(source), 1, 0L, 0L, null, 0, Collections.emptyMap());
            final j8.l_2 dataSource = new j8.l_2();
            try {
                dataSource.a(dataSpec);
            } catch (j8.l_2.a_2 openError) {
                openError.printStackTrace();
            }
            final e_2 mediaSource = new e_2(dataSource.e, new FileSourceFactory(dataSource), new e7.e_2());
            activity.playerView.setPlayer(activity.videoPlayer);
            activity.playerView.setKeepScreenOn(true);
            activity.videoPlayer.I(mediaSource);
            activity.videoPlayer.n(true);
        } catch (Exception e) {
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

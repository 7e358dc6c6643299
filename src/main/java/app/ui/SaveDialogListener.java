package app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import paths.PathBuilder;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;

import java.io.File;
import java.util.Objects;

import audio.util.AudioUtils;
import audio.util.SaveErrorNotifier;

import ffmpeg.FfmpegCommands;

import callback.CommandCallback;

import model.AudioFile;

import storage.AudioPath;

/**Слушатель диалога {@link NameDialog.NameDialogListener}: сохранение аудио из видео под введённым именем.*/
public final class SaveDialogListener implements NameDialog.NameDialogListener {

    /**
     * Окно загрузки видео, через {@link VideoLoader#activityRef} даёт ссылку на Activity.
     */
    public final VideoLoader host;

    /**
     * Конструктор параметров.
     *
     * @param host окно загрузки видео.
     */
    public SaveDialogListener(final VideoLoader host) {
        this.host = host;
    }

    /**
     * Извлечение аудио из видео в файл с выбранным именем.
     *
     * @param fileName Название файла.
     */
    @Override
    public final void onOK(final String fileName) {
        if (this.host.progressDialog != null) {
            if (this.host.progressDialog.isShowing()) {
                try {
                    this.host.progressDialog.dismiss();
                } catch (final Exception ignored) {
                }
            }
        }
        //Диалог ожидания, пока готовится аудио.
        this.host.progressDialog = new ProcessingDialog(Objects.requireNonNull((VideoToAudioActivity) host.activityRef));
        this.host.progressDialog.setCancelable(false);
        this.host.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        this.host.progressDialog.setProcessing(true);
        this.host.progressDialog.show();
        //Индификатор выбранной радикнопки при выборе формат аудио.
        final int checkedId = ((VideoToAudioActivity) this.host.activityRef).formatRadioGroup.getCheckedRadioButtonId();
        //Текущая версия API.
        final int curVersion = Build.VERSION.SDK_INT;
        //Имя выходного файла.
        String IO_SOUND = "VideoToMp3SaveTemp";
        //Путь к выходному аудио файлу.
        String downloadFilePath;
        //В отдельность версии андроид 9.
        if (curVersion == Build.VERSION_CODES.P) {
            downloadFilePath = AudioPath.getSaveDirectory(10005);
            IO_SOUND = AudioUtils.fileNamePart(fileName);
        }  else {
            downloadFilePath = AudioPath.getTempDir();
        }
        //Путь загрузки.
        final String downloadPath = downloadFilePath;
        String finalPath;
        if (checkedId == R.id.aac_radio_button) {
            finalPath = PathBuilder.of(downloadPath)
                    .append(File.separator).append(IO_SOUND).append(".").append("aac").toString();
        } else if (checkedId == R.id.m4a_radio_button) {
            finalPath = PathBuilder.of(downloadPath)
                    .append(File.separator).append(IO_SOUND).append(".").append("m4a").toString();
        } else if (checkedId == R.id.wav_radio_button) {
            finalPath = PathBuilder.of(downloadPath)
                    .append(File.separator).append(IO_SOUND).append(".").append("wav").toString();
        } else {
            finalPath = PathBuilder.of(downloadPath)
                    .append(File.separator).append(IO_SOUND).append(".").append("mp3").toString();
        }
        //Окончательный путь аудио.
        final String outPath = finalPath;

        //Проверка на дублирование файла.
        if (AudioUtils.checkDuplicateFile(outPath)) {
            if (this.host.progressDialog.isShowing()) {
                this.host.progressDialog.dismiss();
            }
            return;
        }
        //Запоминаем имя получаемого аудио.
        this.host.sourcePath = fileName;
        //Запускаем Ffmpeg с командой на извлечение аудио из видео.
        FfmpegCommands.runCommand("-y -i \"" + this.host.audioInfo.path + "\" -vn \"" + outPath + "\"",
                new CommandCallback() {
            /**
             * Ошибка конвертации.
             */
            @Override
            public final void onFailure() {
                //Закрываем диалог ожидания.
                if (host.progressDialog != null) {
                    if (host.progressDialog.isShowing()) {
                        try {
                            host.progressDialog.dismiss();
                        } catch (final Exception ignored) {
                        }
                    }
                }
                //Сообщаем об ошибке в UI-потоке.
                final Activity activity = (VideoToAudioActivity) host.activityRef;
                assert activity != null;
                activity.runOnUiThread(new SaveErrorNotifier());
                final Bundle bundle = new Bundle();
            }

            /**
             * Успешная конвертация.
             */
            @Override
            public final void onSuccess() {
                host.progressDialog.dismiss();
                //Строим модель аудио и отправляем дальше.
                final AudioFile info = AudioUtils.buildAudioInfo(outPath, host.sourcePath);
                //На Android 9 передаём в экран установки рингтона.
                if (curVersion == Build.VERSION_CODES.P) {
                    final VideoToAudioActivity curActivity = (VideoToAudioActivity) host.activityRef;
                    assert curActivity != null;
                    SetRingroneActivity.start(curActivity, info);
                }
                //Иначе передаём в редактор аудио.
                else {
                    final VideoToAudioActivity curActivity = (VideoToAudioActivity) host.activityRef;
                    assert curActivity != null;
                    EditAudioActivity.launch(curActivity, info, 10005);
                }
            }
        });
    }

    /**Отмена ивента сохранения аудио.*/
    @Override
    public final void onCancel() {
    }
}

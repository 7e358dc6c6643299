/*
 * Loads an audio file's metadata tags into a tag-editing view and writes the edited tags to a new
 * file. initData or onTagSelectAudioEvent sets the audio, then initAudio runs a command that dumps
 * the tags to a text file, and onParseSuccess reads that file into a Tag for the view. Saving asks
 * for a name, then starts TagUtilsCommand alongside an 8-second progress timer. The fields result,
 * commandDone and timerDone are shared between the two, so whichever finishes last opens the next
 * screen. Picking or removing a cover changes coverPath and isCoverChanged for the next save, and
 * onDestroy cancels the timer and empties the Parse and Phone folders.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.ads.InterstitialAds;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.dialogs.LoadingDialog;

import audio.util.AudioUtils;

import paths.PathBuilder;

import storage.AudioPath;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.SetRingtone.SetRingroneActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia.EditAudioActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.ITagView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.bean.Tag;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.command.TagUtilsCommand;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.event.TagSelectAudioEvent;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.tag.model.TagModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

import model.AudioFile;

import t3.ExecutionSession;
import t3.ExecuteCallback;

import callback.CommandCallback;

@SuppressLint("WrongConstant")
public class TagPresenter {

    private final ITagView tagView;
    private final LoadingDialog loadingDialog;
    /**
     * The file being edited; initAudio, onSaveClicked and onParseSuccess all read its path, and it
     * is replaced whenever a new audio event arrives.
     */
    private AudioFile audio;
    /**
     * Set by a gallery pick or a removal, and passed to TagUtilsCommand together with coverPath;
     * it is never reset, so it stays true for later saves.
     */
    private boolean isCoverChanged;
    private String coverPath;

    private NameDialog nameDialog;
    private ProcessingDialog processingDialog;
    /**
     * Copied from the audio on each save, and used only to turn the timer's percentage into
     * elapsed and total times.
     */
    private float duration;
    private String savePath;
    private String ext;
    /**
     * The save outcome that onFinish reads; it is written by the commandEx return value and by
     * onCommandDone.
     */
    private boolean result;
    /**
     * commandDone and timerDone form a two-party gate: each side sets its own flag, and navigation
     * runs only once both are true.
     */
    private boolean commandDone;
    private boolean timerDone;
    private CountDownTimer countDownTimer;

    public TagPresenter(ITagView tagView) {
        this.tagView = tagView;
        // The loading dialog belongs to the view's activity and covers the metadata parse; it is
        // cancelable, so the user can dismiss it before parsing ends.
        this.loadingDialog = new LoadingDialog(this.tagView.getActivity());
        this.loadingDialog.setCancelable(true);
        Bundle bundle = new Bundle();
    }

    private void initAudio() {
        String voicePath = AudioPath.getSaveDirectory(10008);
        // If no save directory is available, or the Parse folder cannot be created, control falls
        // through to doFinish and the screen closes.
        if (!TextUtils.isEmpty(voicePath)) {
            File file = new File(voicePath, "Parse");
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.exists()) {
                loadingDialog.show();
                String str = file.getAbsolutePath() + File.separator;
                try {
                    String tamTag = AudioPath.getTempDir();
                    // The temp file is created in the platform's default temp directory, not in
                    // the Parse folder created above.
                    final File finalFile = new File(String.valueOf(File.createTempFile("parseTemp  ", ".txt")));

                    // Dump the audio's metadata tags into the temporary text file
                    String parseCmd = "-y -i \"" + audio.path + "\" -f ffmetadata \"" + finalFile.getPath() + "\"";
                    b2.AudioPath.execute(parseCmd, new ExecuteCallback() {
                        @Override
                        public void apply(ExecutionSession commandResult) {
                            // A null exit code counts as failure, just like a non-zero one.
                            boolean isSuccess = commandResult.exitCode != null && commandResult.exitCode.value == 0;
                            if (isSuccess) {
                                // onParseSuccess updates views and dismisses the dialog, so it is
                                // posted to the UI thread.
                                tagView.getActivity().runOnUiThread(() -> onParseSuccess(finalFile.getPath()));
                            } else {
                                // On failure the dump file is removed and the dialog is closed, so
                                // the view keeps whatever it was already showing.
                                finalFile.delete();
                                loadingDialog.dismiss();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Once the folder exists, the screen stays open even if temp-file creation throws
                // IOException.
                return;
            }
        }
        tagView.doFinish();
    }

    private void onSaveClicked() {
        Bundle bundle = new Bundle();
        // Guards against opening a second name dialog while one is already showing, or while the
        // activity is finishing.
        if (!tagView.isFinishing() && (nameDialog == null || !nameDialog.isShowing())) {
            String voicePath = AudioPath.getSaveDirectory(10008);
            if (TextUtils.isEmpty(voicePath)) {
                Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            this.ext = audio.extension;
            // An audio file with no extension is saved as mp3, for example "song" becomes
            // "<dir>/song.mp3".
            this.ext = TextUtils.isEmpty(ext) ? "mp3" : ext;
            File file = new File(voicePath, "Audio");
            if (!file.exists()) {
                file.mkdirs();
            }
            String str = file.getAbsolutePath() + File.separator;
            // The dialog is pre-filled with the current audio title, and onOK receives the name
            // the user typed.
            nameDialog = new NameDialog(tagView.getActivity(), audio.title);
            nameDialog.listener = new NameDialog.NameDialogListener() {
                @Override
                public void onOK(String name) {
                    String title = tagView.getName();
                    String artist = tagView.getArtist();
                    String album = tagView.getAlbum();
                    String composer = tagView.getComposer();
                    int year = tagView.getYear();
                    // The view returns Integer.MIN_VALUE for an empty number field; it becomes ""
                    // so the command gets an empty tag rather than that number.
                    String yearStr = year == Integer.MIN_VALUE ? "" : String.valueOf(year);
                    int disc = tagView.getDisc();
                    String discStr = disc == Integer.MIN_VALUE ? "" : String.valueOf(disc);
                    int track = tagView.getTrack();
                    String trackStr = track == Integer.MIN_VALUE ? "" : String.valueOf(track);
                    // outputPath keeps the typed name even though name is replaced by the temp
                    // name below on versions other than API 28.
                    AudioUtils.outputPath = name;
                    duration = audio.duration;
                    String mp3Path;
                    // Android 9 writes straight to the output folder, other versions to a temporary file
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                        mp3Path = file.getAbsolutePath();
                    } else {
                        mp3Path = AudioPath.getTempDir();
                        name = "tampTag";
                    }
                    // For example, on API 28 with the name "Mix" and ext "mp3" this gives
                    // "<save>/Audio/Mix.mp3"; elsewhere it gives "<temp>/tampTag.mp3".
                    savePath = PathBuilder.of(mp3Path).append(File.separator).append(name).append(".").append(ext).toString();
                    // On API 28 a file already at the target path stops the save with a toast;
                    // elsewhere the temp file is overwritten.
                    boolean contains = AudioUtils.checkDuplicateFile(savePath);
                    if (contains) {
                        return;
                    }
                    // The flags are cleared before the timer starts, so a state left from an
                    // earlier save cannot open a screen early.
                    result = false;
                    commandDone = false;
                    timerDone = false;
                    mockProcessing();
                    TagUtilsCommand tagUtilsCommand = new TagUtilsCommand(title, artist, album, composer, yearStr, discStr, trackStr, coverPath, audio.path, savePath, isCoverChanged);
                    tagUtilsCommand.callback = new CommandCallback() {
                        @Override
                        public void onSuccess() {
                            // Both outcomes go through onCommandDone on the UI thread, which sets
                            // the flags that the timer's onFinish checks.
                            tagView.getActivity().runOnUiThread(() -> onCommandDone(true));
                        }

                        @Override
                        public void onFailure() {
                            tagView.getActivity().runOnUiThread(() -> onCommandDone(false));
                        }
                    };
                    // The return value is written into result; the callback's onCommandDone also
                    // writes result, and onFinish reads whichever value was written last.
                    result = tagUtilsCommand.commandEx();
                }

                @Override
                public void onCancel() {

                }
            };
            nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
            nameDialog.show();
        }
    }


    public void mockProcessing() {
        // Any earlier progress dialog is closed first; errors from dismissing it are swallowed.
        if (processingDialog != null && processingDialog.isShowing()) {
            try {
                processingDialog.dismiss();
            } catch (Exception e) {
            }
        }
        processingDialog = new ProcessingDialog(tagView.getActivity());
        processingDialog.setProgressText(MusicEditorApplication.getAppContext().getString(R.string.common_progress_default));
        processingDialog.setCancelable(false);
        processingDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        processingDialog.show();
        Bundle bundle = new Bundle();
        // Runs for 8 s, ticking about once a second; the next screen also waits for the tag
        // command to end.
        countDownTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!tagView.isFinishing() && processingDialog != null && processingDialog.isShowing()) {
                    // The progress is elapsed time over 8000 ms; for example, 6000 ms left gives
                    // (2000/8000)*100 = 25, and with a duration of 200 the text shows 50 of 200.
                    int progress = (int) (((8000 - millisUntilFinished) * 1.0f / 8000) * 100);
                    String content = String.format(MusicEditorApplication.getAppContext().getString(R.string.common_progress_value), progress, TimeFormatter.format((int) (duration * progress * 0.01f)), TimeFormatter.format((int) (duration)));
                    processingDialog.setProgressText(content);
                }
            }

            @Override
            public void onFinish() {
                // If the command has not finished yet, this call only records that the timer has
                // ended; onCommandDone calls onFinish again once the command ends.
                timerDone = true;
                if (!commandDone) {
                    return;
                }
                if (processingDialog != null && processingDialog.isShowing()) {
                    try {
                        processingDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                // The dialog is closed before the result is checked, so a failure shows only the
                // toast and stays on this screen.
                if (!result) {
                    Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                String str2 = savePath;
                // This throws if savePath is null, which would stop navigation.
                Intrinsics.checkNotNullParameter(str2, "str");
                // The new AudioFile is built from the saved path, using the name field's current
                // text as its title.
                AudioFile audioFile = AudioUtils.buildAudioInfo(str2, tagView.getName());
                // The API split matches the save path choice: on API 28 the file is already in the
                // Audio folder and goes to the ringtone screen, while the temp file goes on to the
                // editor.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    SetRingroneActivity.start(tagView.getActivity(), audioFile);
                } else {
                    EditAudioActivity.launch(tagView.getActivity(), audioFile, 10008);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs on the UI thread. If the timer ended first, it calls onFinish directly; otherwise the
     * timer's own onFinish later finds commandDone already true.
     */
    private void onCommandDone(boolean success) {
        result = success;
        commandDone = true;
        if (timerDone) {
            countDownTimer.onFinish();
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        // 10001 is the same request code that onGalleryClicked uses for the image picker.
        if (requestCode == 10001 && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // TagModel turns the picked content URI into a file path; an empty result or a
                // missing file leaves the cover unchanged.
                String path = new TagModel().queryPhotoPathBy(uri);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        String vpath = AudioPath.getSaveDirectory(10008);
                        if (TextUtils.isEmpty(vpath)) {
                            return;
                        }
                        File pf = new File(vpath, "Phone");
                        if (!pf.exists()) {
                            pf.mkdirs();
                        }
                        // The cover is only updated when the Phone folder exists, and it then
                        // points at the picked file's own path, not at the path computed in the
                        // Phone folder.
                        if (pf.exists()) {
                            File cf = new File(pf, file.getName());
                            String str2 = cf.getAbsolutePath();
                            Intrinsics.checkNotNullParameter(path, "str");
                            Intrinsics.checkNotNullParameter(str2, "str2");
                            isCoverChanged = true;
                            coverPath = path;
                            tagView.setCover(coverPath);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the UI thread with the dump file written by initAudio, and ends by deleting that
     * file.
     */
    public void onParseSuccess(String tagPath) {
        try {
            FileInputStream fis = new FileInputStream(tagPath);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader reader = new BufferedReader(isr);
            String line;
            Tag tag = new Tag();
            while ((line = reader.readLine()) != null) {
                // Only lines that split into exactly two parts are used: "title=Song" sets the
                // title, while "title=" (one part) and "a=b=c" (three parts) are skipped.
                if (!TextUtils.isEmpty(line) && line.contains("=") && line.split("=").length == 2) {
                    String[] arr = line.split("=");
                    String key = arr[0];
                    String value = arr[1];
                    if ("title".equals(key)) {
                        tag.setTitle(value);
                    } else if ("artist".equals(key)) {
                        tag.setArtist(value);
                    } else if ("album".equals(key)) {
                        tag.setAlbum(value);
                    } else if ("composer".equals(key)) {
                        tag.setComposer(value);
                    } else if ("year".equals(key)) {
                        tag.setYear(value);
                    } else if ("disc".equals(key)) {
                        tag.setDisc(value);
                    } else if ("track".equals(key)) {
                        tag.setTrack(value);
                    }
                }
            }
            // The Tag gets the current audio path, and keys not listed above are ignored.
            tag.setPath(audio.path);
            tagView.onInitFinish(tag);
            // The dismiss and the file deletion happen only if reading succeeds; if an exception
            // is thrown, the loading dialog stays open.
            loadingDialog.dismiss();
            isr.close();
            reader.close();
            fis.close();
            new File(tagPath).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked() {
        InterstitialAds.showInterstitial(tagView.getActivity(), new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                // Navigation waits for the interstitial to close, then opens the selection screen
                // and finishes this one.
                SelectActivity.launch(tagView.getActivity(), 10008);
                tagView.doFinish();
            }
        });
    }

    private void onGalleryClicked() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        tagView.getActivity().startActivityForResult(intent, 10001);
    }

    private void onRemoveClicked() {
        // Setting the flag with an empty path tells the next save that the cover changed and has
        // no image.
        isCoverChanged = true;
        coverPath = "";
        tagView.removeCover();
    }

    private void onSelectAudioClicked() {
        SelectActivity.launch(tagView.getActivity(), 20008);
    }

    public void initData(Intent intent) {
        if (intent == null) {
            tagView.doFinish();
            return;
        }
        // The audio arrives as a Serializable extra under "AUDIO"; if it is missing, the screen
        // finishes instead of parsing.
        AudioFile parcelableExtra = (AudioFile) intent.getSerializableExtra("AUDIO");
        audio = parcelableExtra;
        if (audio == null) {
            tagView.doFinish();
        } else {
            initAudio();
        }
        // The header is set in both branches, including with a null audio after doFinish.
        tagView.setHeaderTitle1(parcelableExtra);
    }

    public void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling the timer means its scheduled onFinish cannot open a screen after this
            // presenter is destroyed.
            countDownTimer.cancel();
        }
        File file;
        String voicePath = AudioPath.getSaveDirectory(10008);
        if (!TextUtils.isEmpty(voicePath)) {
            File pFie = new File(voicePath, "Parse");
            if (pFie.exists()) {
                // Only the direct entries of Parse and Phone are deleted; the folders themselves
                // stay, and any failure to delete is ignored.
                File[] files = pFie.listFiles();
                if (files != null && files.length > 0) {
                    for (File item : files) {
                        if (item.exists()) {
                            try {
                                item.delete();
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
            file = new File(voicePath, "Phone");
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File item : files) {
                        if (item.exists()) {
                            try {
                                item.delete();
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }
    }

    public void onTagSelectAudioEvent(TagSelectAudioEvent event) {
        if (event == null) {
            return;
        }
        AudioFile audio = event.getAudio();
        if (audio == null) {
            return;
        }
        // A new audio replaces the current one and is parsed again, while any earlier cover choice
        // is kept.
        this.audio = audio;
        initAudio();
    }

    public void onViewClicked(int section) {
        // Each click is routed by view id, and ids not listed here are ignored.
        switch (section) {
            case R.id.back_view:
                onBackClicked();
                break;

            case R.id.preview_view:
                onGalleryClicked();
                break;

            case R.id.remove_view:
                onRemoveClicked();
                break;

            case R.id.save_view:
                onSaveClicked();
                break;

            case R.id.select_audio_view:
                onSelectAudioClicked();
                break;
            default:
                break;
        }

    }
}

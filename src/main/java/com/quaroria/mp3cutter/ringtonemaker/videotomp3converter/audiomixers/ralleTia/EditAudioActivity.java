/*
 * Applies volume, fade-in and fade-out edits to one audio file passed in the launch intent,
 * previews the original or the edited result, and saves through a name dialog. launch packs the
 * file and an int selector into the intent, and initData reads them into a RalleTiaController that
 * every listener here shares as state. Each seek-bar release stops playback, picks the chained
 * input and output paths on the controller, shows a processing dialog and runs an FFmpeg command
 * whose listener receives the temp file. A single click listener, keyed on view id, handles the
 * play, back and save buttons.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import bus.EventBusHelper;

import audio.util.AudioUtils;

import storage.AudioPath;

import app.ads.InterstitialAds;

import app.ads.NativeAdLoader2;

import state.AppState;

import time.TimeFormatter;

import app.dialog.NameDialog;

import app.dialog.ProcessingDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import base.BaseActivity;

import app.player.AudioPlayer;

import app.player.MediaPlayerController;

import ffmpeg.FfmpegCommands;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import model.AudioFile;

import app.lifecycle2.FinishCheck;

import session.EditSession;

import session.SelectAudioEvent;

import ralletia.AdClosedCallback;
import ralletia.RalleTiaController;
import ralletia.EditorPlayerListener;
import ralletia.MergePresenter;
import ralletia.MixAudioListener;
import ralletia.SaveAudioCallback;
import ralletia.FadeAudioListener;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Implementing FinishCheck lets the controller hold this activity as its host; the listeners cast
 * controller.activity back to EditAudioActivity to reach the views.
 */
@SuppressLint("WrongConstant")
public class EditAudioActivity extends BaseActivity implements FinishCheck {

    public TextView titleView;
    public TextView fadeInView, fadeOutView;
    public TextView volumeView;
    public TextView descriptionView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView titleVolumeView;
    /**
     * Gain bar with range 0..15, set in initUI; getVolumeProgress turns its progress into the
     * value used by both the label and the FFmpeg volume command.
     */
    public SeekBar volumeSeekBar;
    /**
     * Fade lengths in whole seconds. initUI sets the maximum to 10, and initData lowers it for
     * tracks shorter than 10 seconds.
     */
    public SeekBar fadeInSeekBar, fadeOutSeekBar;

    /**
     * Plays the edited result, but only after a seek-bar edit has set controller.isRecording.
     */
    public ImageView playAudioVolumeButton;
    /**
     * updatePlayButtons shows this button or playingAnimation, never both, depending on
     * controller.ready.
     */
    public ImageView playVolumeButton;

    public LottieAnimationView playingAnimation;

    /**
     * Position bar with range 0..40, set in initData and handled by startTimeListener.
     */
    public SeekBar playVolumeSeekBar;
    public StartTimeSeekListener startTimeListener;

    /**
     * Holds the shared edit state and players. It is created in initData, and every listener here
     * dereferences it.
     */
    public RalleTiaController controller;

    public EditAudioActivity() {
    }

    /**
     * The gain is applied only when the thumb is released, not while dragging, so each gesture
     * starts one FFmpeg run.
     */
    public final SeekBar.OnSeekBarChangeListener volumeSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            // If the original-file preview is playing, it is stopped and the buttons are refreshed
            // before the edit starts.
            if (controller.ready) {
                controller.ready = false;
                controller.stopPlayer(controller.currentAudio);
                ((EditAudioActivity) controller.activity).updatePlayButtons();
            }
            // Any player held by the edit session is released before a new result is produced.
            EditSession session = controller.editSession;
            if (session != null) {
                MediaPlayerController player = session.player;
                if (player != null) {
                    player.release();
                }
            }
            AppState.playing = false;
            ((EditAudioActivity) controller.activity).resetPlayIcon();
            // isRecording unlocks the play_audio_volume button; isTrimmed is set only on this
            // volume path.
            controller.isRecording = true;
            controller.isTrimmed = true;
            // Centre the 0..15 seek bar around zero
            int volumeDb = (int) (progress - 7.5);
            // The int cast truncates toward zero. Progress 0 gives -7, 3 gives -4.5 and then -4, 7
            // and 8 both give 0 with a plus sign, and 15 gives +7. The sign and the absolute value
            // fill the string resource.
            String volumeText = String.format(MusicEditorApplication.getAppContext().getString(R.string.volume_db),
                    volumeDb >= 0 ? "+" : "-", String.valueOf(Math.abs(volumeDb)));
            ((EditAudioActivity) controller.activity).volumeView.setText(volumeText);
            // Chain edits: once a previous result exists it becomes the input
            String outputPath;
            // If the first temp path already holds a file, it becomes inputPath and the second
            // temp path becomes the output. Otherwise the source file is the input and the first
            // temp path the output. The command below reads currentAudio.path directly.
            if (new File(controller.title).exists()) {
                controller.inputPath = controller.title;
                outputPath = controller.album;
            } else {
                controller.inputPath = controller.currentAudio.path;
                outputPath = controller.title;
            }
            controller.outputPath = outputPath;
            // The lower-cased extension, or mp3 when it is empty, becomes the temp file suffix
            // below.
            controller.artist = controller.currentAudio.extension.toLowerCase();
            if (TextUtils.isEmpty(controller.artist)) {
                controller.artist = "mp3";
            }
            Log.e("jfosd", "main path" + controller.inputPath);
            Log.e("jfosd", "out path" + controller.outputPath);
            // The dialog stays up during the FFmpeg run. The catch branch dismisses it itself;
            // otherwise it is handed to the command listener.
            ProcessingDialog progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) controller.activity));
            RalleTiaController.showFullScreenDialog(progressDialog);
            try {
                String suffix = "." + controller.artist;
                Context context = (BaseActivity) controller.activity;
                // The temp output goes in the app cache dir with the audio's own extension, since
                // FFmpeg picks the output format from the file extension.
                File tempFile = File.createTempFile("volTemp", suffix, context.getCacheDir());
                String sourcePath = controller.currentAudio.path;
                String tempPath = tempFile.getPath();
                controller.getDurationSeconds();
                String fadeInText = String.valueOf(controller.currentIndex);
                String fadeOutText = String.valueOf(controller.position);
                // The command gets the centred dB value shown in volumeView.
                FfmpegCommands.runCommand(FfmpegCommands.buildVolumeCommand(sourcePath, tempPath,
                                String.valueOf(((EditAudioActivity) controller.activity).getVolumeProgress())),
                        new FadeAudioListener(controller, progressDialog, tempFile));
            } catch (IOException e) {
                // createTempFile failed, so no command ran and the dialog would otherwise stay on
                // screen.
                e.printStackTrace();
                progressDialog.dismiss();
            }
        }

    };

    /**
     * Cases that return skip the final updatePlayButtons. play_volume and playing_view break out
     * of the switch, so they refresh the play/playing pair.
     */
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_view:
                    // Leaving happens only once the interstitial closes, through AdClosedCallback.
                    InterstitialAds.showInterstitial((BaseActivity) controller.activity, new AdClosedCallback(controller));
                    return;
                case R.id.play_audio_volume:
                    // Playing the edited result needs a prior edit. If the original preview is
                    // running, it is stopped first so only one player plays.
                    if (controller.isRecording) {
                        if (controller.ready) {
                            controller.ready = false;
                            controller.stopPlayer(controller.currentAudio);
                            ((EditAudioActivity) controller.activity).updatePlayButtons();
                        }
                        controller.togglePlayback();
                        return;
                    }
                    Toast.makeText((BaseActivity) controller.activity, "Please Edit Your Audio First", Toast.LENGTH_SHORT).show();
                    return;
                case R.id.play_view:
                    // Toggles the edit session's player directly, with no isRecording check.
                    controller.togglePlayback();
                    return;
                case R.id.play_volume: {
                    // Pauses the edited result if it is playing, then previews the original file
                    // with a fresh AudioPlayer.
                    EditSession session = controller.editSession;
                    if (session != null && session.player.isPlaying()) {
                        controller.togglePlayback();
                    }
                    controller.ready = true;
                    AudioFile audio = controller.currentAudio;
                    if (audio != null) {
                        controller.stopPlayer(audio);
                        controller.currentAudio = audio;
                        audio.state = 2;
                        AudioPlayer oldPlayer = controller.player;
                        // The previous preview player is released and dropped before a new one is
                        // built, so controller.player holds at most one.
                        if (oldPlayer != null) {
                            oldPlayer.release();
                            controller.player = null;
                        }
                        AudioPlayer player = new AudioPlayer();
                        controller.player = player;
                        player.path = audio.path;
                        player.callback = new EditorPlayerListener(controller);
                        player.prepare();
                        FinishCheck host = controller.activity;
                        // The audio session id is read after prepare and handed to the visualizer
                        // setup.
                        int playerDuration = player.getAudioSessionId();
                        AudioUtils.setupVisualizer((EditAudioActivity) host, playerDuration);
                    }
                    break;
                }
                case R.id.playing_view:
                    // Tapping the animation stops the preview; the break then reaches
                    // updatePlayButtons, which shows the play button again.
                    controller.ready = false;
                    controller.stopPlayer(controller.currentAudio);
                    break;
                case R.id.save_view: {
                    // Saving first stops playback of both the preview and the edited result.
                    controller.ready = false;
                    controller.stopAll();
                    controller.stopPlayer(controller.currentAudio);
                    AppState.playing = false;
                    EditSession session = controller.editSession;
                    if (session != null && session.player.isPlaying()) {
                        controller.togglePlayback();
                    }
                    ((EditAudioActivity) controller.activity).updatePlayButtons();
                    new Bundle();
                    // Nothing opens once the activity is finishing, and a second tap while the
                    // name dialog is showing is ignored.
                    if (!controller.activity.isFinishing()) {
                        Dialog dialog = controller.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        // Both calls pass the same selector, so outputDir starts out equal to
                        // saveDir. An empty result means there is no save location, so a toast is
                        // shown and the save stops.
                        String saveDir = AudioPath.getSaveDirectory(controller.duration);
                        String outputDir = AudioPath.getSaveDirectory(controller.duration);
                        if (TextUtils.isEmpty(saveDir)) {
                            Toast.makeText(MusicEditorApplication.getAppContext(),
                                    R.string.common_save_failed, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // With selector 10008 the file goes into an Audio subfolder, which is
                        // created when missing.
                        if (controller.duration == 10008) {
                            File audioDir = new File(saveDir, "Audio");
                            if (!audioDir.exists()) {
                                audioDir.mkdirs();
                            }
                            outputDir = audioDir.getAbsolutePath();
                        }
                        ((BaseActivity) controller.activity).prepareSave();
                        // The name dialog is built with the current title and stored in
                        // controller.dialog for the showing check above; SaveAudioCallback
                        // receives the chosen folder.
                        NameDialog nameDialog = new NameDialog(Objects.requireNonNull((BaseActivity) controller.activity),
                                controller.currentAudio.title);
                        controller.dialog = nameDialog;
                        nameDialog.listener = new SaveAudioCallback(controller, outputDir);
                        nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                        controller.dialog.show();
                    }
                    return;
                }
                case R.id.select_audio_view:
                    // Opens the picker with the value 20014.
                    SelectActivity.launch((BaseActivity) controller.activity, 20014);
                    return;
                default:
                    return;
            }
            ((EditAudioActivity) controller.activity).updatePlayButtons();
        }
    };

    /**
     * Sets text on views that initUI looks up, so those views must already be assigned.
     */
    @Override
    public final void initData() {
        controller = new RalleTiaController(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Reads the AUDIO and selectconstants extras written by launch.
            AudioFile audio = (AudioFile) intent.getSerializableExtra("AUDIO");
            controller.currentAudio = audio;
            controller.duration = intent.getIntExtra("selectconstants", 0);
            controller.artist = audio.extension.toLowerCase();
            if (TextUtils.isEmpty(controller.artist))
                controller.artist = "mp3";
            // Two fixed temp paths carrying the audio's extension; the seek-bar handlers choose
            // between them as chained input and output.
            controller.title = AudioPath.getTempDir() + File.separator + "teampFade." + controller.artist;
            controller.album = AudioPath.getTempDir() + File.separator + "teampFade2" + "." + controller.artist;
            AudioPath.getTempDir();
            titleView.setText(controller.currentAudio.title);
            String fileName = TimeFormatter.format(controller.currentAudio.duration);

            descriptionView.setText(fileName);


            // The position bar runs from 0 to 40 and starts at 0.
            playVolumeSeekBar.setMax(40);
            playVolumeSeekBar.setProgress(0);

            String name = TimeFormatter.format(controller.currentAudio.duration);

            endTimeView.setText(name);
            // Selector 10014 hides the volume label, its title and its seek bar.
            if (controller.duration == 10014) {
                volumeView.setVisibility(View.GONE);
                titleVolumeView.setVisibility(View.GONE);
                volumeSeekBar.setVisibility(View.GONE);
            }

            // Tracks under 10 seconds cap both fade bars at their whole length; a 6-second track
            // gives a maximum of 6.
            if (controller.getDurationSeconds() < 10) {
                fadeInSeekBar.setMax((int) controller.getDurationSeconds());
                fadeOutSeekBar.setMax((int) controller.getDurationSeconds());
            }
        }

        // Registered here and unregistered in onDestroy.
        EventBusHelper.register(this);
        startTimeListener = new StartTimeSeekListener(controller);

    }


    /**
     * Inflates the layout, looks up the views and attaches listeners. The fade handlers are
     * created here and read controller only when a thumb is released.
     */
    @Override
    public final void initUI() {

        setContentView(R.layout.activity_editaudtio);
        // Loads a native ad into the nativeAd container.
        new NativeAdLoader2(this).loadNativeAd((ViewGroup) findViewById(R.id.nativeAd));

        titleView = (TextView) findViewById(R.id.title_view_volume);
        titleView.setSelected(true);

        titleVolumeView = (TextView) findViewById(R.id.tvTitleVol);
        descriptionView = (TextView) findViewById(R.id.description_view_volume);

        startTimeView = (TextView) findViewById(R.id.start_time_volume);
        endTimeView = (TextView) findViewById(R.id.end_time_volume);
        LinearLayout nativeAds = (LinearLayout) findViewById(R.id.nativeAds);

        playAudioVolumeButton = (ImageView) findViewById(R.id.play_audio_volume);
        playAudioVolumeButton.setOnClickListener(buttonClickListener);

        playVolumeButton = (ImageView) findViewById(R.id.play_volume);
        playVolumeButton.setOnClickListener(buttonClickListener);

        playingAnimation = (LottieAnimationView) findViewById(R.id.playing_view);
        playingAnimation.setOnClickListener(buttonClickListener);

        // buttons
        findViewById(R.id.back_view).setOnClickListener(buttonClickListener);
        findViewById(R.id.save_view).setOnClickListener(buttonClickListener);

        // titles
        TextView titleView = (TextView) findViewById(R.id.title_view);


        volumeSeekBar = (SeekBar) findViewById(R.id.volume_seek_bar);
        // Range 0..15, which getVolumeProgress maps to -7..+7.
        volumeSeekBar.setMax(15);
        volumeSeekBar.setOnSeekBarChangeListener(volumeSeekListener);

        // controls
        playVolumeSeekBar = (SeekBar) findViewById(R.id.seekbar_play_volume);
        playVolumeSeekBar.setOnSeekBarChangeListener(startTimeListener);


        // volume bar
        volumeView = (TextView) findViewById(R.id.volume_view);

        TextView panView = (TextView) findViewById(R.id.play_view);

        fadeInSeekBar = (SeekBar) findViewById(R.id.fraedIN_seek_bar);
        // Fade-in handler; it follows the same stop, path-choice and dialog steps as the volume
        // handler.
        fadeInSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (controller.ready) {
                    controller.ready = false;
                    controller.stopPlayer(controller.currentAudio);
                    ((EditAudioActivity) controller.activity).updatePlayButtons();
                }
                EditSession session = controller.editSession;
                if (session != null) {
                    MediaPlayerController player = session.player;
                    if (player != null) {
                        player.release();
                    }
                }
                AppState.playing = false;
                ((EditAudioActivity) controller.activity).resetPlayIcon();
                // currentIndex stores the fade-in seconds and isLooping marks that a fade-in was
                // applied; the command receives the same value as text.
                controller.currentIndex = progress;
                controller.isRecording = true;
                controller.isLooping = true;
                ((EditAudioActivity) controller.activity).fadeInView.setText(String.valueOf(progress));
                // previousFile decides the chained paths and is also handed to MergePresenter with
                // the new temp file.
                File previousFile = new File(controller.title);
                String outputPath;
                if (previousFile.exists()) {
                    controller.inputPath = controller.title;
                    outputPath = controller.album;
                } else {
                    controller.inputPath = controller.currentAudio.path;
                    outputPath = controller.title;
                }
                controller.outputPath = outputPath;
                ProcessingDialog progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) controller.activity));
                RalleTiaController.showFullScreenDialog(progressDialog);
                try {
                    String suffix = "." + controller.artist;
                    Context context = (BaseActivity) controller.activity;
                    File tempFile = File.createTempFile("FadeInTemp", suffix, context.getCacheDir());
                    String sourcePath = controller.currentAudio.path;
                    String tempPath = tempFile.getPath();
                    controller.getDurationSeconds();
                    String fadeInText = String.valueOf(controller.currentIndex);
                    String fadeOutText = String.valueOf(controller.position);
                    String volumeText = String.valueOf(((EditAudioActivity) controller.activity).getVolumeProgress());
                    // Fades in from the original source into the FadeInTemp cache file;
                    // MergePresenter gets the dialog, the temp file and the earlier result.
                    FfmpegCommands.runCommand(FfmpegCommands.buildFadeInCommand(sourcePath, tempPath, fadeInText),
                            new MergePresenter(controller, progressDialog, tempFile, previousFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });

        fadeOutSeekBar = (SeekBar) findViewById(R.id.fraedOut_seek_bar);
        fadeOutSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (controller.ready) {
                    controller.ready = false;
                    controller.stopPlayer(controller.currentAudio);
                    ((EditAudioActivity) controller.activity).updatePlayButtons();
                }
                EditSession session = controller.editSession;
                if (session != null) {
                    MediaPlayerController player = session.player;
                    if (player != null) {
                        player.release();
                    }
                }
                AppState.playing = false;
                ((EditAudioActivity) controller.activity).resetPlayIcon();
                // position stores the fade-out seconds and isMuted marks that a fade-out was
                // applied. For a 30-second track and progress 4, fadeOutStart is 26 and the
                // command gets 26 and 4.
                controller.position = progress;
                controller.isRecording = true;
                controller.isMuted = true;
                ((EditAudioActivity) controller.activity).fadeOutView.setText(String.valueOf(progress));
                // Fade out starts this many seconds before the end
                long fadeOutStart = controller.getDurationSeconds() - controller.position;
                File previousFile = new File(controller.title);
                String outputPath;
                if (previousFile.exists()) {
                    controller.inputPath = controller.title;
                    outputPath = controller.album;
                } else {
                    controller.inputPath = controller.currentAudio.path;
                    outputPath = controller.title;
                }
                controller.outputPath = outputPath;
                ProcessingDialog progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) controller.activity));
                RalleTiaController.showFullScreenDialog(progressDialog);
                try {
                    String suffix = "." + controller.artist;
                    Context context = (BaseActivity) controller.activity;
                    File tempFile = File.createTempFile("FadeOutTemp", suffix, context.getCacheDir());
                    String sourcePath = controller.currentAudio.path;
                    String tempPath = tempFile.getPath();
                    String fadeInText = String.valueOf(controller.currentIndex);
                    String fadeOutText = String.valueOf(controller.position);
                    String volumeText = String.valueOf(((EditAudioActivity) controller.activity).getVolumeProgress());
                    // MixAudioListener gets the dialog, the FadeOutTemp file and the earlier
                    // result.
                    FfmpegCommands.runCommand(FfmpegCommands.buildFadeOutCommand(sourcePath, tempPath, fadeOutStart, fadeOutText),
                            new MixAudioListener(controller, progressDialog, tempFile, previousFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
        // Each initUI deletes a leftover first temp result with the mp3 extension; temp results
        // with other extensions are not removed here.
        String amrFilePath = AudioPath.getTempDir() + File.separator + "teampFade.mp3";
        File mp3File = new File(amrFilePath);
        if (mp3File.exists()) {
            mp3File.delete();
        }

        // Sets the default fade maximum of 10 seconds, which initData may lower.
        fadeOutSeekBar.setMax(10);
        fadeInSeekBar.setMax(10);

        fadeInView = (TextView) findViewById(R.id.fraedIN_view);
        fadeOutView = (TextView) findViewById(R.id.fraedOut_view);


        // Sets up the toolbar title, passing true to AudioUtils.setupToolbar.
        AudioUtils.setupToolbar(this, "Edit Your Audio", true);
    }

    @Override
    public final void onPause() {
        // Stops every player when the screen leaves the foreground and clears ready, so
        // updatePlayButtons shows the play button.
        controller.ready = false;
        controller.stopAll();
        controller.stopPlayer(controller.currentAudio);
        AppState.playing = false;
        if (controller.editSession != null) {
            if (controller.editSession.player.isPlaying())
                controller.togglePlayback();
        }
        updatePlayButtons();
        super.onPause();
    }

    @Override
    public final void onBackPressed() {

        // Leaving waits for the interstitial. Players are released and super.onBackPressed runs
        // only inside onAdClosed.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                controller.stopPlayer(controller.currentAudio);
                if (controller.editSession != null && controller.editSession.player != null) {
                    controller.editSession.player.release();
                }
                // The tool's unsaved result in the temp folder is discarded with the screen.
                String path = controller.currentAudio != null ? controller.currentAudio.path : null;
                if (path != null && path.startsWith(AudioPath.getTempDir())) {
                    AudioUtils.deleteFile(path);
                }
                EditAudioActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Matches the registration in initData.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeSelectAudioEvent(SelectAudioEvent event) {
    }

    /**
     * Returns the gain in dB that the label shows: the 0..15 progress centred, -7..+7.
     */
    public final int getVolumeProgress() {
        return (int) (volumeSeekBar.getProgress() - 7.5);
    }

    /**
     * Starts this screen with the file and the int selector, which initData reads back as AUDIO
     * and selectconstants.
     */
    public static void launch(Activity context, AudioFile audioFile, int constansNumber) {
        Intent intent = new Intent(context, EditAudioActivity.class);
        intent.putExtra("selectconstants", constansNumber);
        intent.putExtra("AUDIO", audioFile);
        context.startActivity(intent);
    }

    public final void updatePlayButtons() {
        // ready means the original preview is playing, so the animation replaces the play button;
        // otherwise the button returns and the animation hides.
        if (controller.ready) {
            playVolumeButton.setVisibility(View.GONE);
            playingAnimation.setVisibility(View.VISIBLE);
        } else {
            playVolumeButton.setVisibility(View.VISIBLE);
            playingAnimation.setVisibility(View.GONE);
        }
    }

    public final void resetPlayIcon() {
        // Puts the play icon back on the edited-result button after its player is released.
        playAudioVolumeButton.setImageResource(R.drawable.ic_play_audio);
    }

}

/*
 * Hosts the screen for cutting a section out of one audio file. initUI inflates the layout and
 * binds the widgets to two shared listeners, and initData builds a TrimController around this
 * activity and loads the AudioFile passed in the intent. Clicks and range-slider moves are routed
 * to that controller, which holds the playback, range and save state. The controller reaches back
 * through its host field to these public view fields. Saving either runs an ffmpeg trim straight
 * into a temp file or asks for a name first, and a newly chosen file arrives through EventBus.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import app.dialog.MessageDialog;
import app.dialog.NameDialog;

import app.player.AudioPlayer;

import app.trim.TrimAdCloseListener;
import app.trim.TrimController;
import app.trim.TrimPlayerCallback;
import app.trim.TrimPlayer;
import app.trim.TrimPlayerListener;
import app.trim.TrimSaveCallback;

import bus.EventBusHelper;

import storage.AudioPath;

import state.AppState;

import time.TimeFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.chibde.visualizer.LineBarVisualizer;
import com.jaygoo.widget.RangeSeekBar;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import audio.util.AudioUtils;

import ffmpeg.FfmpegCommands;

import trimview.TrimHost;

import org.greenrobot.eventbus.Subscribe;

import event.TrimAdvancedSelectAudioEvent;

import androidx.core.content.ContextCompat;

import base.BaseActivity;

import model.AudioFile;

import com.jaygoo.widget.OnRangeChangedListener;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"WrongConstant"})
public class TrimAdvancedActivity extends BaseActivity implements TrimHost {

    public static final int DEFAULT_OFFSET = 0;

    // The view fields are public because the controller and the trim player reach them by casting
    // their host or view reference back to this activity, as the listeners below do.
    public SeekBar playSeekBar;
    public TextView startDurationView;
    public TextView endDurationView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView centerDurationView;
    public TextView titleView;
    public TextView descriptionView;
    public RangeSeekBar trimSeekBar;
    public ImageView playView;
    public ImageView pauseView;
    public ImageView playAudioView;
    public LottieAnimationView playingView;

    // Created in initData and read by both listeners and by onPause.
    public TrimController trimController;
    public LineBarVisualizer visualizer;

    /* ----- Click listener for UI elements ----- */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            TrimController controller = trimController;
            int id = view.getId();
            switch (id) {
                // Stopping playback is best effort: any exception is ignored, so the interstitial
                // with the controller's close listener is still shown.
                case R.id.back_view: {
                    try {
                        TrimPlayer trimPlayer = controller.trimTask;
                        if (trimPlayer != null) {
                            trimPlayer.stopPlayback();
                            ((TrimAdvancedActivity) controller.host).showPlayAudioButton();
                        }
                    } catch (Exception e) {
                    }
                    TrimAdvancedActivity activity = (TrimAdvancedActivity) controller.host;
                    InterstitialAds.showInterstitial(activity, new TrimAdCloseListener(controller));
                    return;
                }
                case R.id.pause_audio_trim:
                    break;
                case R.id.play_audio_trim:
                    // Leaving the playing state clears the flag and marks the file ready, so
                    // updatePlayingView shows the play icon again before startTrim runs after the
                    // switch.
                    if (controller.returningFromEditor) {
                        controller.returningFromEditor = false;
                        controller.markReady(controller.audioFile);
                        ((TrimAdvancedActivity) controller.host).updatePlayingView();
                    }
                    break;
                case R.id.play_view:
                    // togglePlayback is called on trimTask right after startTrim with no null
                    // check, so a trim player must exist by then.
                    controller.startTrim();
                    controller.trimTask.togglePlayback();
                    return;
                // Starts a whole-file preview: a playing trim player is first passed to startTrim,
                // then any earlier AudioPlayer is released and replaced by a fresh one whose
                // session id feeds the visualizer.
                case R.id.play_view_trim: {
                    TrimPlayer trimPlayer = controller.trimTask;
                    if (trimPlayer != null && trimPlayer.mediaPlayer.isPlaying()) {
                        controller.startTrim();
                    }
                    controller.returningFromEditor = true;
                    AudioFile audioFile = controller.audioFile;
                    if (audioFile != null) {
                        controller.markReady(audioFile);
                        controller.audioFile = audioFile;
                        audioFile.state = 2;
                        AudioPlayer previousPlayer = controller.audioPlayer;
                        if (previousPlayer != null) {
                            previousPlayer.release();
                            controller.audioPlayer = null;
                        }
                        AudioPlayer audioPlayer = new AudioPlayer();
                        controller.audioPlayer = audioPlayer;
                        audioPlayer.path = audioFile.path;
                        audioPlayer.callback = new TrimPlayerListener(controller);
                        audioPlayer.prepare();
                        int sessionId = audioPlayer.getAudioSessionId();
                        TrimAdvancedActivity activity = (TrimAdvancedActivity) controller.host;
                        AudioUtils.setupVisualizer(activity, sessionId);
                        activity.findViewById(R.id.tempView).setVisibility(View.GONE);
                    }
                    ((TrimAdvancedActivity) controller.host).updatePlayingView();
                    return;
                }
                // Tapping the animation clears the flag and marks the file ready, so
                // updatePlayingView swaps back to the play icon.
                case R.id.playing_view_trim:
                    controller.returningFromEditor = false;
                    controller.markReady(controller.audioFile);
                    ((TrimAdvancedActivity) controller.host).updatePlayingView();
                    return;
                case R.id.save_view:
                    // Request code 9000 trims straight to a temp file; otherwise a name is asked first
                    try {
                        new Bundle();
                        // Range values are stored in milliseconds and divided by 1000 here, so
                        // 12500 and 20000 give a start of 12.5 and an end of 20.0 seconds; a
                        // negative value at either end returns without saving.
                        if (!controller.host.isFinishing()) {
                            float start = controller.startSeconds / 1000.0F;
                            if (start >= 0.0F) {
                                float end = controller.endSeconds / 1000.0F;
                                if (end >= 0.0F) {
                                    // Only the name dialog is stored in dialogState, so this guard
                                    // blocks a second save only while that dialog is open.
                                    Dialog currentDialog = controller.dialogState;
                                    if (currentDialog != null && currentDialog.isShowing()) {
                                        return;
                                    }
                                    Dialog dialog;
                                    // Equal start and end would give an empty cut, so a message is
                                    // shown instead, with its cancel button hidden.
                                    if (start == end) {
                                        MessageDialog messageDialog = new MessageDialog(
                                                Objects.requireNonNull((TrimAdvancedActivity) controller.host));
                                        dialog = messageDialog;
                                        messageDialog.resetTitle();
                                        messageDialog.setMessage(R.string.trim_start_time_equal_end_time);
                                        messageDialog.cancelView.setVisibility(View.GONE);
                                    } else {
                                        // A blank save directory for 10002 ends the save here with
                                        // a toast, before any output name is built.
                                        if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10002))) {
                                            Toast.makeText(MusicEditorApplication.getAppContext(),
                                                    R.string.common_save_failed, Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // The output extension follows the source file in lower
                                        // case, so MP3 gives mp3, and an empty extension falls
                                        // back to mp3.
                                        controller.pendingPath = controller.audioFile.extension.toLowerCase();
                                        if (TextUtils.isEmpty(controller.pendingPath)) {
                                            controller.pendingPath = "mp3";
                                        }
                                        if (controller.requestCode == 9000) {
                                            // For position 3 and extension m4a the output is
                                            // tempTrimed3.m4a in the temp directory; the duration
                                            // is end minus start, so 12.5 to 20.0 gives 7.5
                                            // seconds.
                                            controller.outputPath = AudioPath.getTempDir() + File.separator
                                                    + "tempTrimed" + controller.position + "." + controller.pendingPath;
                                            controller.duration = end - start;
                                            controller.saved = false;
                                            AudioUtils.outputPath = controller.audioFile.title;
                                            // The progress countdown starts before the command is
                                            // run, and TrimPlayerCallback is passed to runCommand
                                            // as its callback.
                                            controller.startProgressCountdown();
                                            FfmpegCommands.runCommand(
                                                    FfmpegCommands.buildTrimCommand(String.valueOf(start),
                                                            controller.audioFile.path, controller.outputPath,
                                                            String.valueOf(controller.duration)),
                                                    new TrimPlayerCallback(controller));
                                            return;
                                        }
                                        NameDialog nameDialog = new NameDialog(
                                                Objects.requireNonNull((TrimAdvancedActivity) controller.host),
                                                controller.audioFile.title);
                                        controller.dialogState = nameDialog;
                                        // The save callback gets the bounds in seconds, end first
                                        // and then start.
                                        nameDialog.listener = new TrimSaveCallback(controller, end, start);
                                        nameDialog.getWindow().getDecorView()
                                                .setBackgroundResource(R.drawable.dialog_bg);
                                        dialog = controller.dialogState;
                                    }
                                    dialog.show();
                                }
                                return;
                            }
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case R.id.select_audio_view: {
                    TrimAdvancedActivity activity = (TrimAdvancedActivity) controller.host;
                    SelectActivity.launch(activity, 20002);
                    return;
                }
                default:
                    return;
            }
            // Reached only from the pause and play-audio cases.
            controller.startTrim();
        }
    };

    // Keeps the controller's range, the four time labels and the trim player's window in step with
    // the two slider thumbs.
    public final OnRangeChangedListener rangeListener = new OnRangeChangedListener() {
        @Override
        public final void onRangeChanged(float min, float max) {
            TrimController controller = trimController;
            // Without a loaded file the range is not stored, but the centre duration below is
            // still updated.
            if (controller.audioFile != null) {
                controller.startSeconds = min;
                controller.endSeconds = max;
                // Slider values are truncated to whole milliseconds, so 1500.7 becomes 1500.
                int startMs = (int) min;
                int endMs = (int) max;
                ((TrimAdvancedActivity) controller.host).startDurationView.setText(TimeFormatter.format(startMs));
                ((TrimAdvancedActivity) controller.host).endDurationView.setText(TimeFormatter.format(endMs));
                ((TrimAdvancedActivity) controller.host).startTimeView.setText(TimeFormatter.format(startMs));
                ((TrimAdvancedActivity) controller.host).endTimeView.setText(TimeFormatter.format(endMs));
                TrimPlayer trimPlayer = controller.trimTask;
                if (trimPlayer != null) {
                    // The previous start must be read before the fields are overwritten, because the
                    // progress shift below uses it.
                    int previousStart = trimPlayer.startMs;
                    trimPlayer.startMs = startMs;
                    trimPlayer.endMs = endMs;
                    ((TrimAdvancedActivity) trimPlayer.view).playSeekBar.setMax(endMs - startMs);
                    TrimAdvancedActivity activity = (TrimAdvancedActivity) trimPlayer.view;
                    // Progress is shifted by the change in start. With progress 5000, previous start
                    // 2000 and new start 4000, progress becomes 3000.
                    int progress = activity.playSeekBar.getProgress() - startMs + previousStart;
                    activity.playSeekBar.setProgress(progress);
                }
            }
            // The duration is truncated after the subtraction, so a min of 1500.7 and a max of
            // 9000 show 7499 ms.
            centerDurationView.setText(TimeFormatter.format((int) (max - min)));
        }

        @Override
        public final void onStartTracking() {
        }

        @Override
        public final void onStopTracking() {
        }
    };

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void initData() {
        // The controller gets this activity as its host, which is what lets the listeners cast
        // controller.host back to TrimAdvancedActivity.
        trimController = new TrimController(this);
        Intent intent = getIntent();
        if (intent != null) {
            trimController.audioFile = (AudioFile) intent.getSerializableExtra("AUDIO");
            // The Inner Click extra becomes the request code, and 9000 there makes saving skip the
            // name dialog; posss goes into the temp file name.
            trimController.requestCode = intent.getIntExtra("Inner Click", 0);
            trimController.position = intent.getIntExtra("posss", 0);
            // A missing intent or audio file leaves the screen through onBackPressed, which shows
            // an interstitial first.
            if (trimController.audioFile != null) {
                trimController.refreshTrimViews();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
        // Registration happens on every path, which matches the unregister in onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_trim_advanced);
        new NativeAdLoader2(this).loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));

        // The play icon and the playing animation share the click listener, and updatePlayingView
        // keeps only one of them visible.
        playView = (ImageView) findViewById(R.id.play_view_trim);
        playingView = (LottieAnimationView) findViewById(R.id.playing_view_trim);
        playingView.setOnClickListener(clickListener);
        playView.setOnClickListener(clickListener);

        LinearLayout nativeAdView = (LinearLayout) findViewById(R.id.nativeAds);
        playSeekBar = (SeekBar) findViewById(R.id.seekbar_play_trim);
        startTimeView = (TextView) findViewById(R.id.start_time_trim);
        endTimeView = (TextView) findViewById(R.id.end_time_trim);

        pauseView = (ImageView) findViewById(R.id.pause_audio_trim);
        pauseView.setOnClickListener(clickListener);
        playView.setOnClickListener(clickListener);
        playAudioView = (ImageView) findViewById(R.id.play_audio_trim);
        playAudioView.setOnClickListener(clickListener);

        centerDurationView = (TextView) findViewById(R.id.center_duration_view);
        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(clickListener);
        ((ImageView) findViewById(R.id.save_view)).setOnClickListener(clickListener);

        titleView = (TextView) findViewById(R.id.title_view_trim);
        titleView.setSelected(true);
        descriptionView = (TextView) findViewById(R.id.description_view_trim);
        startDurationView = (TextView) findViewById(R.id.start_duration_view);
        trimSeekBar = (RangeSeekBar) findViewById(R.id.trim_seek_bar);
        // Attaching rangeListener here is what ties slider moves to the controller, the labels and
        // the trim player.
        trimSeekBar.setOnRangeChangedListener(rangeListener);
        endDurationView = (TextView) findViewById(R.id.end_duration_view);
        ((TextView) findViewById(R.id.play_view)).setOnClickListener(clickListener);
        CheckBox checkBox = (CheckBox) findViewById(R.id.play_only_selected_checkbox);
        getIntent().getIntExtra("Inner Click", 0);
        AudioUtils.setupToolbar(this, "Trim Audio", true);
        visualizer = (LineBarVisualizer) findViewById(R.id.visualizer);
        visualizer.setColor(ContextCompat.getColor(this, R.color.mainColor));
        visualizer.setDensity(70.0f);
        visualizer.setEnabled(true);
    }

    @Override
    public final void onBackPressed() {
        // The real back navigation is deferred to the callback given to showInterstitial.
        InterstitialAds.showInterstitial(this, () -> {
            TrimAdvancedActivity.super.onBackPressed();
        });
    }

    @Override
    public final void onPause() {
        // Clearing the flag first makes the later updatePlayingView show the play icon, so the
        // screen comes back in its stopped state.
        trimController.returningFromEditor = false;
        // Stopping is best effort here, as in the back click.
        try {
            TrimPlayer trimPlayer = trimController.trimTask;
            if (trimPlayer != null) {
                trimPlayer.stopPlayback();
                ((TrimAdvancedActivity) trimController.host).showPlayAudioButton();
            }
        } catch (Exception e) {
        }
        trimController.markReady(trimController.audioFile);
        // The shared AppState flag is cleared, so other code reading it sees nothing playing.
        AppState.playing = false;
        // If the trim player is still playing after the stop, it is passed to startTrim, as the
        // play_view_trim click does for a playing player.
        if (trimController.trimTask != null && trimController.trimTask.mediaPlayer.isPlaying()) {
            trimController.startTrim();
        }
        updatePlayingView();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    public final void updatePlayingView() {
        // The flag picks the visible view: true shows the playing animation and false shows the
        // static play icon.
        if (trimController.returningFromEditor) {
            playView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
            return;
        }
        playView.setVisibility(View.VISIBLE);
        playingView.setVisibility(View.GONE);
    }

    // Swaps the pause button back to play after playback stops; it is called from the back click
    // and from onPause.
    public final void showPlayAudioButton() {
        pauseView.setVisibility(View.GONE);
        playAudioView.setVisibility(View.VISIBLE);
    }

    // Runs on the main thread because it touches views. A null event or an event without audio is
    // ignored; otherwise the new file replaces the current one and the trim views are refreshed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrimAdvancedSelectAudioEvent(TrimAdvancedSelectAudioEvent event) {
        if (!(event == null || event.audio == null)) {
            trimController.audioFile = event.audio;
            trimController.refreshTrimViews();
        }
    }
}

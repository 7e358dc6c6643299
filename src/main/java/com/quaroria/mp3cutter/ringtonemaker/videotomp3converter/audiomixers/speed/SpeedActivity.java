/*
 * Previews an audio file and lets the user change its playback tempo before saving it under a new
 * name. The activity owns the widgets, and a SpeedEditor presenter holds the shared state: the
 * current AudioFile, the tempo, a busy flag for the plain preview, a PlaybackController for
 * playback at the chosen speed and a separate AudioPlayer for the preview. The editor reaches back
 * into this screen through its view field, cast to SpeedActivity. Audio arrives through the
 * "AUDIO" intent extra or a later AudioSelectEvent, and each time refreshInfo redraws the info.
 * Clicks and the speed seek bar route into the editor, and updatePlayViews swaps the play and
 * playing icons from the busy flag.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed;

import speed.editor.AdClosedListener;
import speed.editor.PlaybackController;
import speed.editor.PlayerCallback;
import speed.editor.FileNameDialogListener;
import speed.editor.SpeedEditor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import app.dialog.NameDialog;

import app.player.AudioPlayer;

import storage.AudioPath;

import state.AppState;

import audio.util.AudioUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import org.greenrobot.eventbus.Subscribe;

import base.BaseActivity;

import model.AudioFile;

import host.SpeedHost;

import speedevent.AudioSelectEvent;

import bus.EventBusHelper;

import java.text.DecimalFormat;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class SpeedActivity extends BaseActivity implements SpeedHost {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in initData; the click, seek-bar and lifecycle handlers all read state through it.
     */
    public SpeedEditor presenter;
    public TextView startTimeView;
    public TextView endTimeView;
    public SeekBar playSpeedSeekBar;
    public ImageView playAudioView;
    public TextView titleView;
    public LottieAnimationView playingView;
    public TextView descriptionView;
    public ImageView playView;
    public SeekBar speedSeekBar;
    public TextView speedView;

    @Override
    public final void initData() {
        // The editor is stored before the intent is read, so the back-out path below still has a
        // presenter for stopPlayback.
        SpeedEditor editor = new SpeedEditor(this);
        presenter = editor;
        Intent intent = getIntent();
        // The assignment inside the condition stores the file on the editor; with no intent or no
        // "AUDIO" extra the screen backs out through the interstitial instead of calling
        // refreshInfo.
        if (intent == null || (editor.audio = (AudioFile) intent.getSerializableExtra("AUDIO")) == null) {
            onBackPressed();
        } else {
            editor.refreshInfo();
        }
        // Registration happens on both paths and is matched by the unregister in onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    public final void onPause() {
        SpeedEditor editor = presenter;
        // Clearing busy first means the updatePlayViews call at the end shows the idle play icon.
        editor.busy = false;
        // Pauses speed playback and resets its icon; any exception from the player is swallowed so
        // the rest of onPause still runs.
        try {
            PlaybackController controller = editor.playback;
            if (controller != null) {
                if (controller.player.isPlaying()) {
                    controller.player.pause();
                    ((SpeedActivity) controller.view).playAudioView.setImageResource(R.drawable.ic_play_audio);
                }
                ((SpeedActivity) editor.view).playAudioView.setImageResource(R.drawable.ic_play_audio);
            }
        } catch (Exception e) {}
        presenter.clearAudio(presenter.audio);
        AppState.playing = false;
        PlaybackController controller = presenter.playback;
        // If the controller still reports playing after the pause above, togglePlayback stops it.
        if (controller != null && controller.player.isPlaying()) {
            presenter.togglePlayback();
        }
        updatePlayViews();
        super.onPause();
    }

    /**
     * Delivered on the main thread because refreshInfo updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeedSelectAudioEvent(AudioSelectEvent event) {
        SpeedEditor editor = presenter;
        // A null event or a null file leaves the current file in place.
        if (event != null) {
            AudioFile audio = event.audio;
            if (audio != null) {
                editor.audio = audio;
                editor.refreshInfo();
            }
        }
    }
    @Override
    public final void initUI() {
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_speed);

        NativeAdLoader2 loader2 = new NativeAdLoader2(this);
        loader2.loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));

        startTimeView = findViewById(R.id.start_time_speed);
        endTimeView = findViewById(R.id.end_time_speed);

        playSpeedSeekBar = findViewById(R.id.seekbar_play_speed);

        playAudioView = findViewById(R.id.play_audio_speed);
        // Every clickable view shares clickListener, which dispatches on the view id.
        playAudioView.setOnClickListener(clickListener);

        titleView = findViewById(R.id.title_view_speed);
        descriptionView = findViewById(R.id.description_view_speed);

        playView = findViewById(R.id.play_view_speed);
        playView.setOnClickListener(clickListener);

        playingView = findViewById(R.id.playing_view_speed);
        playingView.setOnClickListener(clickListener);

        ImageView backView = findViewById(R.id.back_view);
        backView.setOnClickListener(clickListener);

        ImageView saveView = findViewById(R.id.save_view);
        saveView.setOnClickListener(clickListener);

        TextView titleView1 = findViewById(R.id.title_view);
        speedSeekBar = findViewById(R.id.speed_seek_bar);
        // Moving this bar sets the tempo and the speed label.
        speedSeekBar.setOnSeekBarChangeListener(seekBarListener);

        speedView = findViewById(R.id.speed_view);

        TextView playView = findViewById(R.id.play_view);
        AudioUtils.setupToolbar(this,  "Speed Editor", true);

    }

    @Override
    public final void onBackPressed() {
        // Leaving waits until the interstitial closes; playback is stopped first so audio does not
        // outlive the screen.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                presenter.stopPlayback();
                SpeedActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Playback is stopped here as well, for when the screen is destroyed without passing
        // through back navigation.
        presenter.stopPlayback();
        EventBusHelper.unregister(this);
    }

    /**
     * Cases that return skip the final updatePlayViews; only the preview start and stop cases
     * break so the icons follow the busy flag.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpeedEditor editor = presenter;
            int id = v.getId();
            switch (id) {
                case R.id.back_view: {
                    // Playback stops before the ad, and what happens after it closes is left to
                    // AdClosedListener.
                    editor.stopPlayback();
                    BaseActivity activity = (BaseActivity) editor.view;
                    InterstitialAds.showInterstitial(activity, new AdClosedListener(editor));
                    return;
                }
                case R.id.play_audio_speed:
                    // Stop the preview before toggling playback at the chosen speed
                    if (editor.busy) {
                        editor.busy = false;
                        editor.clearAudio(editor.audio);
                        ((SpeedActivity) editor.view).updatePlayViews();
                    }
                    // Starts or stops playback at the current tempo through the controller.
                    editor.togglePlayback();
                    return;
                // Plays the unmodified file as a preview: any speed playback is stopped, busy is
                // set, and a fresh AudioPlayer is built.
                case R.id.play_view_speed: {
                    PlaybackController controller = editor.playback;
                    if (controller != null && controller.player.isPlaying()) {
                        editor.togglePlayback();
                    }
                    editor.busy = true;
                    AudioFile audio = editor.audio;
                    if (audio != null) {
                        editor.clearAudio(audio);
                        // The file is stored on the editor again after clearAudio, so the editor
                        // keeps pointing at this file.
                        editor.audio = audio;
                        audio.state = 2;
                        AudioPlayer oldPlayer = editor.player;
                        // Any earlier preview player is released and dropped before a new one is
                        // made, so one preview player exists at a time.
                        if (oldPlayer != null) {
                            oldPlayer.release();
                            editor.player = null;
                        }
                        AudioPlayer player = new AudioPlayer();
                        editor.player = player;
                        player.path = audio.path;
                        player.callback = new PlayerCallback(editor, audio);
                        player.prepare();
                        SpeedHost host = editor.view;
                        // The value named duration is the player's audio session id, which is what
                        // the visualizer setup receives.
                        int duration = player.getAudioSessionId();
                        SpeedActivity activity = (SpeedActivity) host;
                        AudioUtils.setupVisualizer(activity, duration);
                    }
                    break;
                }
                case R.id.playing_view_speed:
                    // Stops the preview; the break below then restores the play icon.
                    editor.busy = false;
                    editor.clearAudio(editor.audio);
                    break;
                case R.id.save_view:
                    new Bundle();
                    // Saving needs a live activity and a positive tempo; the seek bar formula
                    // gives at least 0.5 from progress 0 upward, so any bar position passes.
                    if (!editor.view.isFinishing() && editor.tempo > 0.0F) {
                        Dialog dialog = editor.chooser;
                        // A name dialog that is already showing blocks opening a second one.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        // With no save directory the user gets a toast and no dialog opens.
                        if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10011))) {
                            Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The name dialog is prefilled with the file's title, and
                        // FileNameDialogListener handles the name the user confirms.
                        NameDialog nameDialog = new NameDialog(Objects.requireNonNull((BaseActivity) editor.view), editor.audio.title);
                        editor.chooser = nameDialog;
                        nameDialog.listener = new FileNameDialogListener(editor);
                        nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                        editor.chooser.show();
                    }
                    return;
                case R.id.select_audio_view: {
                    BaseActivity activity = (BaseActivity) editor.view;
                    // Opens the file picker with request code 20011.
                    SelectActivity.launch(activity, 20011);
                    return;
                }
                default:
                    return;
            }
            ((SpeedActivity) editor.view).updatePlayViews();
        }
    };

    /**
     * Exactly one of the two views is visible: the playing animation while busy, the play button
     * otherwise.
     */
    public final void updatePlayViews() {
        if (presenter.busy) {
            playView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SpeedEditor editor = presenter;
            // Progress 0 is 0.5x, each step adds 0.1x
            editor.tempo = (progress + 5) * 0.1F;
            SpeedHost host = editor.view;
            // The tempo is shown with one decimal place through the speed_value string.
            String s = String.format(MusicEditorApplication.getAppContext().getString(R.string.speed_value),
                    new DecimalFormat("0.0").format(editor.tempo));
            ((SpeedActivity) host).speedView.setText(s);
            PlaybackController controller = editor.playback;
            // If speed playback exists, the new tempo is stored on the controller and applied to
            // the player immediately.
            if (controller != null) {
                float speed = controller.speed = editor.tempo;
                controller.player.setSpeed2(speed);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}

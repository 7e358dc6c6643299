/*
 * Lets the user raise or lower a track's loudness in 1 dB steps between -7 and +7, preview it, and
 * save it under a chosen name. initUI looks up and wires the views. initData then reads the AUDIO
 * extra into a VolumeEditor and registers for VolumeSelectEvent. Letting go of the volume bar
 * makes FFmpeg write a gain-adjusted temporary file and reports the result to SaveCallback. The
 * save button opens a NameDialog whose chosen name goes to SaveNameListener. All handlers share
 * state through the VolumeEditor: its track, its two players and its ready flag, which
 * updatePlayViews turns into the visible play control.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.volume;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdUtils;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import app.player.AudioPlayer;

import app.volume.AdCloseListener;
import app.volume.PlayerCallback;
import app.volume.SaveCallback;
import app.volume.SaveNameListener;
import app.volume.VolumeEditor;
import app.volume.VolumePresenter;

import bus.EventBusHelper;
import storage.AudioPath;
import state.AppState;
import audio.util.AudioUtils;
import ffmpeg.FfmpegCommands;
import base.BaseActivity;
import view.VolumeView;
import strings.BuilderUtils;
import model.AudioFile;
import time.TimeFormatter;
import events.VolumeSelectEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class VolumeActivity extends BaseActivity implements VolumeView {

    /**
     * Neutral position of the 0..15 volume bar: initUI starts the bar here, and the save button
     * ignores presses while the bar still sits on it.
     */
    public static final int DEFAULT_VALUE = 7;

    public SeekBar playVolumeSeekBar, volumeSeekBar;
    public ImageView playAudioView,playVolumeView;
    public TextView titleView, descriptionView;
    public TextView startTimeView, endTimeView,volumeView;

    /**
     * Holds the current track, the players, the name dialog and the ready flag that every handler
     * here reads or changes; it is created in initData, so handlers that dereference it assume
     * initData has run.
     */
    public VolumeEditor presenter;


    /**
     * Built and attached to playVolumeSeekBar in initData.
     */
    public SeekBar.OnSeekBarChangeListener playVolumeSeekListener;

    /**
     * Only the release of the bar does any work, so one drag starts one FFmpeg run rather than one
     * per progress step.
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
            // Playback is stopped, the track released and the play controls reset before the new
            // gain is rendered.
            VolumeEditor volumeEditor = presenter;
            int progress1 = seekBar.getProgress();
            VolumePresenter volumePresenter = volumeEditor.presenter;
            if (volumePresenter != null)
                volumePresenter.player.release();
            volumeEditor.releaseTrack(volumeEditor.track);

            ((VolumeActivity) volumeEditor.activity).updatePlayViews();

            ((VolumeActivity) volumeEditor.activity).playAudioView.setImageResource(R.drawable.ic_play_audio);

            VolumeActivity volumeActivity = (VolumeActivity) volumeEditor.activity;
            volumeActivity.getClass();
            AppState.playing = false;

            // Subtracting 7.5 centres the 0..15 range and the int cast truncates toward zero.
            // Progress 0 gives -7, 7 gives 0 (-0.5 truncated) and 15 gives +7. The FFmpeg gain
            // below is this same value, so progress 7 sends volume=0dB.
            double v = progress1 - 7.5;
            // Progress 8 gives 0.5, which also truncates to 0, so both 7 and 8 produce 0 dB.
            int progress2 = (int) v;
            VolumeView editorView = volumeEditor.activity;
            // The sign is passed separately from the absolute value, so -3 fills the volume_db
            // pattern with "-" and "3"; a value of 0 gets "+".
            String format = String.format(MusicEditorApplication.getAppContext().getString(R.string.volume_db), progress2 >= 0 ? "+" : "-", String.valueOf(Math.abs(progress2)));
            ((VolumeActivity) editorView).volumeView.setText(format);
            AudioFile audioFile = volumeEditor.track;
            // The temporary file takes the source's extension in lower case, since FFmpeg chooses
            // the output format from the file extension; an empty extension falls back to mp3.
            volumeEditor.extension = audioFile.extension.toLowerCase();
            if (TextUtils.isEmpty(volumeEditor.extension)) {
                volumeEditor.extension = "mp3";
            }
            VolumeEditor volumeEditor2 = volumeEditor;
            // Every run writes the same tempVol file in the temp directory; the -y flag in the
            // command lets FFmpeg overwrite the previous run's output without prompting.
            volumeEditor2.savedPath = AudioPath.getTempDir() + File.separator + "tempVol" + "." + volumeEditor.extension;
            // The non-cancelable dialog blocks the screen while FFmpeg runs; SaveCallback receives
            // it together with the editor whose savedPath names the output.
            ProcessingDialog processingDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) volumeEditor2.activity));
            processingDialog.setProcessing(true);
            processingDialog.setCancelable(false);
            processingDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
            processingDialog.show();
            String firstPath = audioFile.path;
            String lastPath = volumeEditor.savedPath;
            // The gain the label shows, -7..+7, passed as decibels.
            String desA = String.valueOf(progress2);
            // FFmpeg writes the gain-adjusted audio to the temporary file
            String cmd = BuilderUtils.appendAll(
                    AdUtils.concatAll("-y -i \"", firstPath, "\" -af \"volume=", desA, "dB\"  \""),
                    lastPath,
                    "\""
            );

            FfmpegCommands.runCommand(cmd, new SaveCallback(volumeEditor, processingDialog));
        }
    };


    /**
     * Read by the save button to compare against DEFAULT_VALUE.
     */
    public final int getVolumeProgress() {
        return volumeSeekBar.getProgress();
    }

    @Override
    public final void initData() {
        // presenter is created before the intent is checked, because the exit through
        // onBackPressed below releases resources through it.
        presenter = new VolumeEditor(this);
        Intent intent = getIntent();
        if (intent != null)
        {
            // The track arrives as a serializable extra under the key AUDIO.
            AudioFile audioFile = (AudioFile) intent.getSerializableExtra("AUDIO");
            presenter.track = audioFile;
            if (audioFile == null)
            {
                // Without a track the screen leaves through onBackPressed, which shows an
                // interstitial before finishing; the rest of initData still runs afterwards.
                onBackPressed();
            } else {
                presenter.initViews();
            }
        } else {
            onBackPressed();
        }
        // Paired with the unregister in onDestroy; while registered, posted VolumeSelectEvents
        // reach onVolumeSelectAudioEvent.
        EventBusHelper.register(this);
        playVolumeSeekListener = new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                VolumePresenter volumePresenter = VolumeActivity.this.presenter.presenter;
                // Only a drag seeks; the player's own position updates move the bar too.
                if (z && volumePresenter != null && volumePresenter.player != null) {
                    volumePresenter.player.seekTo(i);
                    startTimeView.setText(TimeFormatter.format(i));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // playVolumeSeekBar is looked up in initUI, so initUI must have run before this line.
        playVolumeSeekBar.setOnSeekBarChangeListener(playVolumeSeekListener);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Same release order as the back path and the volume bar's stop handler: the presenter's
        // player, then the track, then the event bus registration.
        VolumeEditor volumeEditor = presenter;
        VolumePresenter volumePresenter = volumeEditor.presenter;
        if (volumePresenter != null)
            volumePresenter.player.release();
        volumeEditor.releaseTrack(volumeEditor.track);
        EventBusHelper.unregister(this);

    }

    @Override
    public final void onPause() {
        VolumeEditor volumeEditor = presenter;
        // Clearing ready first makes the updatePlayViews call at the end show the play_volume
        // button again.
        volumeEditor.ready = false;
        // Any exception thrown while pausing is swallowed, so the track release and view update
        // below still run.
        try {
            VolumePresenter volumePresenter = volumeEditor.presenter;
            if (volumePresenter != null) {
                if (volumePresenter.player.isPlaying()) {
                    volumePresenter.player.pause();
                    ((VolumeActivity) volumePresenter.activity).playAudioView.setImageResource(R.drawable.ic_play_audio);
                }
                ((VolumeActivity) volumeEditor.activity).playAudioView.setImageResource(R.drawable.ic_play_audio);
            }
        } catch (Exception unused) {
        }
        VolumeEditor volumeEditor2 = presenter;
        // The track is released whether or not the pause above worked.
        volumeEditor2.releaseTrack(volumeEditor2.track);
        AppState.playing = false;
        VolumePresenter volumePresenter3 = volumeEditor2.presenter;
        // If the presenter's player still reports playing after the block above, togglePlayback is
        // called as well.
        if (volumePresenter3 != null && volumePresenter3.player.isPlaying()) {
            volumeEditor2.togglePlayback();
        }
        updatePlayViews();
        super.onPause();
    }

    /**
     * Delivered on the main thread because initViews rebinds views; a null event or one without a
     * file is ignored and the current track stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeSelectAudioEvent(VolumeSelectEvent volumeSelectEvent) {
        VolumeEditor volumeEditor = presenter;
        volumeEditor.getClass();
        if (volumeSelectEvent != null && volumeSelectEvent.audioFile != null) {
            volumeEditor.track = volumeSelectEvent.audioFile;
            volumeEditor.initViews();
        }
    }


    public LottieAnimationView playingVolumeView;


    @Override
    public final void initUI() {
        // Only looks up views and attaches listeners; the track is bound later by initData through
        // initViews.
        setContentView(R.layout.activity_volume);
        ViewGroup nativeAdContainer = (ViewGroup) findViewById(R.id.nativeAd);
        NativeAdLoader2 nativeAdLoaderVolAct = new NativeAdLoader2(this);
        // The native ad is loaded into the nativeAd container.
        nativeAdLoaderVolAct.loadNativeAdByMode(nativeAdContainer);

        this.titleView = (TextView) findViewById(R.id.title_view_volume);
        this.titleView.setSelected(true);
        this.descriptionView = (TextView) findViewById(R.id.description_view_volume);
        this.startTimeView = (TextView) findViewById(R.id.start_time_volume);
        this.endTimeView = (TextView) findViewById(R.id.end_time_volume);

        LinearLayout nativeAdsLayout = (LinearLayout) findViewById(R.id.nativeAds);



        this.playAudioView = (ImageView) findViewById(R.id.play_audio_volume);
        this.playAudioView.setOnClickListener(this.clickListener);
        this.playVolumeView = (ImageView) findViewById(R.id.play_volume);
        this.playVolumeView.setOnClickListener(this.clickListener);

        this.playingVolumeView = (LottieAnimationView) findViewById(R.id.playing_volume);
        this.playingVolumeView.setOnClickListener(this.clickListener);

        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(this.clickListener);
        ((ImageView) findViewById(R.id.save_view)).setOnClickListener(this.clickListener);

        TextView titleView = (TextView) findViewById(R.id.title_view);
        SeekBar seekBar = (SeekBar) findViewById(R.id.volume_seek_bar);
        this.volumeSeekBar = seekBar;
        // Max 15 gives 16 steps, 0..15, which the stop handler maps to -7..+7 dB; starting at 7
        // puts the bar on 0 dB.
        seekBar.setMax(15);
        this.volumeSeekBar.setProgress(7);
        this.volumeSeekBar.setOnSeekBarChangeListener(this.volumeSeekListener);
        SeekBar seekBar2 = (SeekBar) findViewById(R.id.seekbar_play_volume);
        this.playVolumeSeekBar = seekBar2;
        // initData attaches playVolumeSeekListener to this bar again once it has built the
        // listener.
        seekBar2.setOnSeekBarChangeListener(this.playVolumeSeekListener);
        this.volumeView = (TextView) findViewById(R.id.volume_view);
        AudioUtils.setupToolbar(this, "Volume Booster", true);
    }

    @Override
    public final void onBackPressed() {
        // Every exit through back first shows an interstitial; the presenter's player and the
        // track are released, and the activity closed, only in onAdClosed.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                VolumeEditor volumeEditor = VolumeActivity.this.presenter;
                VolumePresenter volumePresenter = volumeEditor.presenter;
                if (volumePresenter != null) {
                    volumePresenter.player.release();
                }
                volumeEditor.releaseTrack(volumeEditor.track);
                VolumeActivity.super.onBackPressed();
            }
        });
    }

    /**
     * One listener serves all clickable views; cases ending in break fall through to
     * updatePlayViews after the switch, while cases that return leave the play controls as they
     * are.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VolumeEditor volumeEditor = VolumeActivity.this.presenter;
            switch (view.getId()) {
                case R.id.back_view:
                    BaseActivity baseActivity = (BaseActivity) volumeEditor.activity;
                    baseActivity.getClass();
                    // The back button shows the interstitial with an AdCloseListener built on the
                    // editor instead of calling onBackPressed.
                    InterstitialAds.showInterstitial(baseActivity, new AdCloseListener(volumeEditor));
                    return;
                case R.id.play_audio_volume:
                    // If the volume preview is active, ready is cleared and updatePlayViews brings
                    // back the play_volume button before togglePlayback runs.
                    if (volumeEditor.ready) {
                        volumeEditor.ready = false;
                        volumeEditor.releaseTrack(volumeEditor.track);
                        ((VolumeActivity) volumeEditor.activity).updatePlayViews();
                    }
                    volumeEditor.togglePlayback();
                    return;
                case R.id.play_view:
                    volumeEditor.togglePlayback();
                    return;
                case R.id.play_volume:
                    // Starting the preview first stops the presenter's playback through
                    // togglePlayback if it is playing.
                    VolumePresenter volumePresenter = volumeEditor.presenter;
                    if (volumePresenter != null && volumePresenter.player.isPlaying()) {
                        volumeEditor.togglePlayback();
                    }
                    volumeEditor.ready = true;
                    AudioFile audioFile = volumeEditor.track;
                    if (audioFile != null) {
                        // The track is released and reassigned, its state set to 2, and any
                        // previous editor player freed before a fresh AudioPlayer is built on the
                        // track's path.
                        volumeEditor.releaseTrack(audioFile);
                        volumeEditor.track = audioFile;
                        audioFile.state = 2;
                        if (volumeEditor.player != null) {
                            volumeEditor.player.release();
                            volumeEditor.player = null;
                        }
                        volumeEditor.player = new AudioPlayer();
                        volumeEditor.player.path = audioFile.path;
                        volumeEditor.player.callback = new PlayerCallback(volumeEditor);
                        volumeEditor.player.prepare();
                        VolumeActivity volumeActivity = (VolumeActivity) volumeEditor.activity;
                        AudioPlayer aPlayer = volumeEditor.player;
                        // The visualizer attaches to the new player's audio session id.
                        AudioUtils.setupVisualizer(volumeActivity, aPlayer.getAudioSessionId());
                        break;
                    }
                    break;
                case R.id.playing_volume:
                    // Tapping the playing animation ends the preview; the break leads to
                    // updatePlayViews.
                    volumeEditor.ready = false;
                    volumeEditor.releaseTrack(volumeEditor.track);
                    break;
                case R.id.save_view:
                    // Saving clears ready, hides the playing animation and pauses the editor's
                    // player; exceptions from the pause are ignored.
                    volumeEditor.ready = false;
                    ((VolumeActivity) volumeEditor.activity).updatePlayViews();
                    try {
                        if (volumeEditor.player != null)
                            volumeEditor.player.pause();
                    } catch (Exception unused) {
                    }
                    new Bundle();
                    // Saving does nothing while the progress equals DEFAULT_VALUE (7) or while the
                    // activity is finishing.
                    if (!volumeEditor.activity.isFinishing() && ((VolumeActivity) volumeEditor.activity).getVolumeProgress() != VolumeActivity.DEFAULT_VALUE) {
                        Dialog dialog = volumeEditor.nameDialog;
                        // A tap while the name dialog is already showing does nothing, so only one
                        // name dialog is open at a time.
                        if (dialog == null || !dialog.isShowing()) {
                            String extension = AudioPath.getSaveDirectory(10014);
                                String string = AudioPath.getSaveDirectory(10014);
                                // An empty save directory aborts the save with a toast.
                                if (TextUtils.isEmpty(extension)) {
                                    Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, 1).show();
                                    return;
                                } else {
                                    ((BaseActivity) volumeEditor.activity).prepareSave();
                                    BaseActivity baseActivity3 = (BaseActivity) volumeEditor.activity;
                                    String str2 = volumeEditor.track.title;

                                    NameDialog nameDialog = new NameDialog(Objects.requireNonNull(baseActivity3), str2);
                                    volumeEditor.nameDialog = nameDialog;
                                    nameDialog.listener = new SaveNameListener(volumeEditor);
                                    nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                                    volumeEditor.nameDialog.show();
                                    return;
                                }
                        } else {
                            return;
                        }
                    }
                    return;
                case R.id.select_audio_view:
                    BaseActivity baseActivity2 = (BaseActivity) volumeEditor.activity;
                    baseActivity2.getClass();
                    // Opens SelectActivity with the code 20014.
                    SelectActivity.launch(baseActivity2, 20014);
                    return;
                default:
                    volumeEditor.getClass();
                    return;
            }
            ((VolumeActivity) volumeEditor.activity).updatePlayViews();
        }
    };


    /**
     * ready true shows the Lottie playing animation in place of the play_volume button, and false
     * shows the button instead.
     */
    public final void updatePlayViews() {
        if (presenter.ready) {
            playVolumeView.setVisibility(View.GONE);
            playingVolumeView.setVisibility(View.VISIBLE);
        } else {
            playVolumeView.setVisibility(View.VISIBLE);
            playingVolumeView.setVisibility(View.GONE);
        }

    }

}

/*
 * Mixes exactly two audio files, previews the mix and saves it. initData and bus events fill a
 * MixSession with a first and second track and call startMix. One click listener sends each button
 * to the session: play toggles the global AppState.playing flag and builds a MixPlayerController
 * from the duration radio choice and both volume bars. Save opens a name dialog, select opens
 * SelectActivity, and back shows an interstitial. Pausing stops playback and resets the play icon.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import base.BaseActivity;

import bus.EventBusHelper;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import app.dialog.NameDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Objects;

import mixer.MixAdCloseHandler;
import mixer.MixPlayerController;
import mixer.MixSaveListener;
import mixer.MixSession;

import audio.list.AudioListEvent;

import mixview.DurationChangeListener;
import mixui.MixHost;

import model.AudioFile;

import org.greenrobot.eventbus.ThreadMode;

import state.AppState;

import storage.AudioPath;

import audio.util.AudioUtils;

@SuppressLint("WrongConstant")
public class MixActivity extends BaseActivity implements MixHost {
    public static final int DEFAULT_MODE = 0;
    public final SecondSeekBarListener secondSeekListener = new SecondSeekBarListener();
    public final FirstSeekBarListener firstSeekListener = new FirstSeekBarListener();
    /**
     * Looks up the tapped view's id and acts on the shared MixSession; ids other than the four
     * handled here do nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            MixSession mixSession = MixActivity.this.mixPresenter;
            int id = view.getId();
            mixSession.getClass();
            switch (id) {
                case R.id.back_view:
                    // Shows an interstitial, and MixAdCloseHandler takes over once the ad is
                    // closed.
                    MixHost mixHost = mixSession.activity;
                    ((MixActivity) mixHost).getClass();
                    InterstitialAds.showInterstitial((MixActivity) mixHost, new MixAdCloseHandler(mixSession));
                    return;
                case R.id.play_audio:
                    // The flag is read once before any change, so a single tap either stops or
                    // starts, never both.
                    boolean z = AppState.playing;
                    // While finishing, playback is left alone, but the flag below still flips.
                    if (!mixSession.activity.isFinishing()) {
                        if (z) {
                            ((MixActivity) mixSession.activity).resetPlayButton();
                            mixSession.controller.stopPlayback();
                        } else {
                            // Settings are captured once per start. Example: with the default
                            // shortest button checked, mode is "shortest" and both bars' current
                            // progress values are passed, so later bar moves do not reach this
                            // controller.
                            MixPlayerController mixPlayerController = new MixPlayerController(mixSession.activity, mixSession.firstTrack, mixSession.secondTrack, ((MixActivity) mixSession.activity).durationRadioGroup.getCheckedRadioButtonId() == R.id.longest_radio_button ? "longest" : "shortest", ((MixActivity) mixSession.activity).audio1SeekBar.getProgress(), ((MixActivity) mixSession.activity).audio2SeekBar.getProgress());
                            mixSession.controller = mixPlayerController;
                            mixPlayerController.startPlayback();
                        }
                    }
                    // Flips the shared flag after the branch, so the next tap takes the other
                    // path.
                    if (!z) {
                        AppState.playing = true;
                        break;
                    } else {
                        AppState.playing = false;
                        break;
                    }
                case R.id.save_view:
                    new Bundle();
                    if (!mixSession.activity.isFinishing()) {
                        // A tap while the name dialog is already showing is ignored, so a second
                        // dialog cannot be opened.
                        Dialog dialog = mixSession.fileDialog;
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                        // An empty save directory means there is nowhere to write, so a short
                        // toast (length 0) reports failure and no dialog opens.
                        if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10006))) {
                            Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, 0).show();
                            return;
                        }
                        // The first track's title is given to the dialog, and MixSaveListener
                        // handles its result.
                        NameDialog nameDialog = new NameDialog(Objects.requireNonNull((MixActivity) mixSession.activity), mixSession.firstTrack.title);
                        mixSession.fileDialog = nameDialog;
                        nameDialog.listener = new MixSaveListener(mixSession);
                        nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                        mixSession.fileDialog.show();
                        return;
                    }
                    return;
                case R.id.select_audio_view:
                    MixHost mixHost2 = mixSession.activity;
                    ((MixActivity) mixHost2).getClass();
                    SelectActivity.launch((MixActivity) mixHost2, 20006);
                    return;
                default:
                    return;
            }
        }
    };
    public ImageView playButton;
    public SeekBar mixSeekBar;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView title1View;
    public TextView description1View;
    public SeekBar audio1SeekBar;
    public TextView title2View;
    public TextView description2View;
    public SeekBar audio2SeekBar;
    public RadioGroup durationRadioGroup;
    public MixSession mixPresenter;

    @Override
    public final void initData() {
        MixSession mixSession = new MixSession(this);
        this.mixPresenter = mixSession;
        Intent intentValue = getIntent();
        if (intentValue != null) {
            ArrayList<AudioFile> arrayList = (ArrayList) intentValue.getSerializableExtra("AUDIO_LIST");
            if (arrayList != null && arrayList.size() == 2) {
                mixSession.firstTrack = arrayList.get(0);
                mixSession.secondTrack = arrayList.get(1);
                mixSession.startMix();
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
        // Registers even when leaving, and onDestroy unregisters.
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMixSelectAudioEvent(AudioListEvent mixSelectAudioEvent) {
        MixSession mixSession = this.mixPresenter;
        mixSession.getClass();
        if (mixSelectAudioEvent != null) {
            ArrayList<AudioFile> list = mixSelectAudioEvent.audios;
            if (list != null && list.size() == 2) {
                mixSession.firstTrack = list.get(0);
                mixSession.secondTrack = list.get(1);
                mixSession.startMix();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppState.playing = false;
        this.playButton.setImageResource(R.drawable.ic_play_audio);
        MixSession mixSession = this.mixPresenter;
        mixSession.getClass();
        AppState.playing = false;
        MixPlayerController mixPlayerController = mixSession.controller;
        // There is no controller until play has been tapped once, so the null case skips stopping.
        if (mixPlayerController != null) {
            mixPlayerController.stopPlayback();
        }
    }

    @Override
    public final void initUI() {
        // The layout is set first so the lookups below find their views; play, back and save share
        // clickListener.
        setContentView(R.layout.activity_mix);
        NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.nativeAd);
        nativeAdLoader.loadNativeAdByMode(viewGroup);
        ImageView imageView = (ImageView) findViewById(R.id.play_audio);
        this.playButton = imageView;
        imageView.setOnClickListener(this.clickListener);
        this.mixSeekBar = (SeekBar) findViewById(R.id.seekbar_play_mix);
        this.startTimeView = (TextView) findViewById(R.id.start_time_mix);
        this.endTimeView = (TextView) findViewById(R.id.end_time_mix);
        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(this.clickListener);
        ((ImageView) findViewById(R.id.save_view)).setOnClickListener(this.clickListener);
        this.title1View = (TextView) findViewById(R.id.title_mix1);
        this.description1View = (TextView) findViewById(R.id.description_mix1);
        SeekBar seekBar = (SeekBar) findViewById(R.id.audio_1_seek_bar);
        this.audio1SeekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(this.firstSeekListener);
        TextView textView = (TextView) findViewById(R.id.title_mix2);
        this.title2View = textView;
        textView.setSelected(true);
        this.title1View.setSelected(true);
        this.description2View = (TextView) findViewById(R.id.description_mix2);
        SeekBar seekBar2 = (SeekBar) findViewById(R.id.audio_2_seek_bar);
        this.audio2SeekBar = seekBar2;
        seekBar2.setOnSeekBarChangeListener(this.secondSeekListener);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.duration_radio_group);
        this.durationRadioGroup = radioGroup;
        // Shortest is checked by default, and that is the mode the play handler reads unless the
        // user changes it.
        radioGroup.check(R.id.shortest_radio_button);
        this.durationRadioGroup.setOnCheckedChangeListener(new DurationChangeListener(this));
        AudioUtils.setupToolbar(this, "Mix Audio Music", true);
    }

    @Override
    public final void onBackPressed() {
        // The default back action runs only after the interstitial reports it was closed.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public final void onAdClosed() {
                MixActivity.performBackPressed(MixActivity.this);
            }
        });
    }

    // lets ad callbacks run the default back handling once the ad is closed
    public static void performBackPressed(MixActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Calls BaseActivity's back handling directly; going through the overridden onBackPressed
     * would show another ad instead of leaving.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Unregisters from the bus so no more track events reach this activity.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * The play handler calls this when stopping, resetting both the icon and the shared flag.
     */
    public final void resetPlayButton() {
        this.playButton.setImageResource(R.drawable.ic_play_audio);
        AppState.playing = false;
    }
}

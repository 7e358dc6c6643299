/*
 * Runs the audio compression screen for one file. initData creates a CompressPresenter, fills
 * presenter.audio from the "AUDIO" intent extra and subscribes to the event bus, and an AudioEvent
 * can later replace the file. initUI binds the views and sends each bound click to
 * presenter.onClick by view id. There are two RadioGroups for bitrate and two for sample rate, and
 * the clear methods keep only one button checked in each pair. The play and playing views swap
 * according to presenter.compressing.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.compress;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import activity.Finishable;

import app.ads.NativeAdLoader2;

import app.compress.CompressPresenter;

import audio.event.AudioEvent;
import audio.util.AudioUtils;

import bus.EventBusHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import org.greenrobot.eventbus.Subscribe;

import base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import model.AudioFile;

@SuppressLint("WrongConstant")
public class CompressActivity extends BaseActivity implements Finishable {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the selected audio and the compressing flag. It is created in initData, and onPause,
     * onDestroy and updatePlayingState all dereference it.
     */
    public CompressPresenter presenter;

    public TextView titleView;
    public TextView descriptionView;
    public ImageView playView;
    public LottieAnimationView playingView;

    public RadioGroup channelGroup;
    public RadioGroup bitrateGroup1;
    public RadioGroup bitrateGroup2;
    public RadioGroup sampleRateGroup1;
    public RadioGroup sampleRateGroup2;

    /**
     * True only while clearOtherBitrate is clearing the other group, so the listener that this
     * clearing triggers returns at once.
     */
    public boolean updatingBitrate;
    public boolean updatingSampleRate;

    @Override
    public final void initData() {
        presenter = new CompressPresenter(this);
        Intent intent = getIntent();
        // The assignment runs whenever the intent exists, so presenter.audio may end up null.
        // updateInfo is called only for a non-null file.
        if (intent != null && (presenter.audio = (AudioFile) intent.getSerializableExtra("AUDIO")) != null) {
            presenter.updateInfo();
        }
        // Lets onCompressSelectAudioEvent receive events. onDestroy unregisters it.
        EventBusHelper.register(this);
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_compress);
        ViewGroup nativeAdLayout = findViewById(R.id.nativeAd);
        new NativeAdLoader2(this).loadNativeAdByMode(nativeAdLayout);
        titleView = (TextView) findViewById(R.id.title_view_compress);
        // A TextView must be selected for marquee ellipsizing to scroll, so this lets a long title
        // scroll if the layout sets marquee.
        titleView.setSelected(true);
        descriptionView = (TextView) findViewById(R.id.description_view_compress);
        playView = (ImageView) findViewById(R.id.play_view_compress);
        playView.setOnClickListener(clickListener);
        playingView = (LottieAnimationView) findViewById(R.id.playing_view_compress);
        playingView.setOnClickListener(clickListener);

        ImageView backView = (ImageView) findViewById(R.id.back_view);
        backView.setOnClickListener(clickListener);
        ImageView saveView = (ImageView) findViewById(R.id.save_view);
        saveView.setOnClickListener(clickListener);
        findViewById(R.id.select_audio_view).setOnClickListener(clickListener);

        TextView toolbarTitleView = (TextView) findViewById(R.id.title_view);

        channelGroup = (RadioGroup) findViewById(R.id.channel_radio_group);

        bitrateGroup1 = (RadioGroup) findViewById(R.id.bitrate_radio_group_1);
        bitrateGroup1.setOnCheckedChangeListener(bitrate1Listener);
        // setSelected sets the view's drawable selected state, not the RadioGroup check, so
        // onCheckedChanged does not fire here.
        bitrateGroup1.getChildAt(0).setSelected(true);
        bitrateGroup1.getChildAt(1).setSelected(true);

        bitrateGroup2 = (RadioGroup) findViewById(R.id.bitrate_radio_group_2);
        bitrateGroup2.setOnCheckedChangeListener(bitrate2Listener);
        bitrateGroup2.getChildAt(0).setSelected(true);
        bitrateGroup2.getChildAt(1).setSelected(true);
        bitrateGroup2.getChildAt(2).setSelected(true);

        sampleRateGroup1 = (RadioGroup) findViewById(R.id.sample_rate_radio_group_1);
        sampleRateGroup1.getChildAt(0).setSelected(true);
        sampleRateGroup1.getChildAt(1).setSelected(true);
        sampleRateGroup1.getChildAt(2).setSelected(true);
        // The listener is attached after the children are marked, but the order has no effect
        // because setSelected never triggers it.
        sampleRateGroup1.setOnCheckedChangeListener(sampleRate1Listener);

        sampleRateGroup2 = (RadioGroup) findViewById(R.id.sample_rate_radio_group_2);
        sampleRateGroup2.getChildAt(0).setSelected(true);
        sampleRateGroup2.getChildAt(1).setSelected(true);
        sampleRateGroup2.getChildAt(2).setSelected(true);
        sampleRateGroup2.setOnCheckedChangeListener(sampleRate2Listener);

        TextView playButton = (TextView) findViewById(R.id.play_view);
        playButton.setOnClickListener(clickListener);

        AudioUtils.setupToolbar(this, "Compress Audio", true);
    }

    @Override
    public final void onBackPressed() {
        // Back goes straight to the default handling, with no ad step as on the convert screen.
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressSelectAudioEvent(AudioEvent event) {
        // A null event and an event with no audio are both ignored, so the current file stays.
        AudioFile audioFile = event != null ? event.audio : null;
        if (audioFile != null) {
            presenter.audio = audioFile;
            presenter.updateInfo();
        }
    }

    @Override
    public final void onPause() {
        // Sends the presenter the same id that a tap on the playing animation would, so leaving
        // the screen is handled like that click.
        presenter.onClick(R.id.playing_view_compress);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any work on the current file once the screen is destroyed. presenter.audio may
        // still be null if no file ever arrived.
        presenter.cancelCompression(presenter.audio);
        EventBusHelper.unregister(this);
    }

    /**
     * Exactly one of the two views is visible at a time. It is the animation while compressing and
     * the play icon otherwise.
     */
    public final void updatePlayingState() {
        if (presenter.compressing) {
            playView.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }

    /**
     * One instance serves every bound clickable view, and the presenter tells the views apart by
     * id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.onClick(v.getId());
        }
    };

    /**
     * Both bitrate listeners are identical, and clearOtherBitrate picks the group to clear from
     * the id of the group passed in.
     */
    public final RadioGroup.OnCheckedChangeListener bitrate1Listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            clearOtherBitrate(group);
        }
    };
    public final RadioGroup.OnCheckedChangeListener bitrate2Listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            clearOtherBitrate(group);
        }
    };
    public final RadioGroup.OnCheckedChangeListener sampleRate1Listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            clearOtherSampleRate(group);
        }
    };
    public final RadioGroup.OnCheckedChangeListener sampleRate2Listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            clearOtherSampleRate(group);
        }
    };

    // The two bitrate groups act as one choice; the flag stops clearCheck from recursing.
    public final void clearOtherBitrate(RadioGroup group) {
        // Example: a check in group 1 calls this method, sets the flag and calls group 2's
        // clearCheck. That fires bitrate2Listener with checkedId -1, the re-entrant call returns
        // here, and then the flag is reset.
        if (updatingBitrate) {
            return;
        }
        updatingBitrate = true;
        if (group.getId() == R.id.bitrate_radio_group_1) {
            bitrateGroup2.clearCheck();
        } else if (group.getId() == R.id.bitrate_radio_group_2) {
            bitrateGroup1.clearCheck();
        }
        // If the flag were left true, every later user change would return early and both groups
        // could end up checked.
        updatingBitrate = false;
    }

    // The two sample rate groups act as one choice; the flag stops clearCheck from recursing.
    public final void clearOtherSampleRate(RadioGroup group) {
        // Same guard and trace as for bitrate: clearing group 2 from group 1 re-enters here and
        // stops.
        if (updatingSampleRate) {
            return;
        }
        updatingSampleRate = true;
        if (group.getId() == R.id.sample_rate_radio_group_1) {
            sampleRateGroup2.clearCheck();
        } else if (group.getId() == R.id.sample_rate_radio_group_2) {
            sampleRateGroup1.clearCheck();
        }
        updatingSampleRate = false;
    }

}

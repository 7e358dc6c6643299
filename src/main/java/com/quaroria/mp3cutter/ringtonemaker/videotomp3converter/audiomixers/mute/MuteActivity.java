/*
 * Edits a chosen audio file by marking a time range to mute. It reads the file from the launching
 * intent, lets the user preview it, drag a two-thumb range bar and save through a name dialog. The
 * activity holds only views. The shared state (current audio, the ready flag, range values, both
 * players and the save dialog) lives on the MuteController, which the listeners read and write
 * directly. The ready flag decides whether the play button or the playing animation shows, so each
 * path here that changes it calls updatePlayVisibility afterwards. Pause, back and destroy release
 * the players, and an AudioSelectedEvent from the event bus swaps in another file.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mute;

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
import base.BaseActivity;
import bus.EventBusHelper;
import muteview.MutePlayView;
import app.dialog.MessageDialog;
import app.dialog.NameDialog;
import app.event.AudioSelectedEvent;
import model.AudioFile;
import app.mute.MuteAdCloseListener;
import app.mute.MuteController;
import app.mute.MutePlayer;
import app.mute.MutePlayerCallback;
import app.mute.MuteSaveCallback;
import app.player.AudioPlayer;
import state.AppState;
import storage.AudioPath;
import time.TimeFormatter;

import audio.util.AudioUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

@SuppressLint("WrongConstant")
public class MuteActivity extends BaseActivity implements MutePlayView {

    public static final int INITIAL_VALUE = 0;

    /**
     * Created in initData and shared by every callback below; the listeners cast its view back to
     * MuteActivity, so it must be built with this activity.
     */
    public MuteController presenter;

    /**
     * Kept as fields so one instance serves every button and the range bar; MuteClickListener
     * tells the buttons apart by view id.
     */
    public final MuteClickListener clickListener = new MuteClickListener();
    public final MuteRangeListener rangeListener = new MuteRangeListener();

    public TextView titleViewMute;
    public TextView descriptionViewMute;
    public TextView startTimeMute;
    public TextView endTimeMute;
    public ImageView playViewMute;
    public ImageView playAudioMute;
    public LottieAnimationView playingView;
    public SeekBar seekbarPlayMute;

    public TextView startDurationView;
    public RangeSeekBar muteSeekBar;
    public TextView endDurationView;

    /**
     * Needs a Serializable AudioFile under the extra "AUDIO". A missing intent or extra backs out
     * through onBackPressed, which shows the interstitial before closing. The assignment inside
     * the condition is what stores the file on the controller, and the labels are filled only when
     * it succeeded. The event bus registration runs on both paths and is undone in onDestroy.
     */
    @Override
    public final void initData() {
        presenter = new MuteController(this);

        Intent startingIntent = getIntent();
        if (startingIntent == null
                || (presenter.audio = (AudioFile) startingIntent.getSerializableExtra("AUDIO")) == null) {
            onBackPressed();
        } else {
            presenter.updateLabels();
        }

        EventBusHelper.register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the MediaPlayer held by muteHelper, if one was created, then hands the current
        // audio to releasePlayer; unregistering matches the register in initData.
        MuteController controller = presenter;
        MutePlayer player = controller.muteHelper;
        if (player != null) {
            player.mediaPlayer.release();
        }
        controller.releasePlayer(controller.audio);
        EventBusHelper.unregister(this);
    }

    /**
     * audio selected event
     *
     * @param event AudioSelectedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteSelectAudioEvent(AudioSelectedEvent event) {
        // Delivered on the main thread, so the labels can be updated directly. A null event, or
        // one without audio, leaves the current file and labels unchanged; otherwise the new file
        // replaces the old one without any player being released here.
        MuteController controller = presenter;
        if (event != null) {
            AudioFile audio = event.audio;
            if (audio != null) {
                controller.audio = audio;
                controller.updateLabels();
            }
        }
    }

    /**
     * Clearing ready first makes the updatePlayVisibility call at the end show the play button
     * again. Pausing is wrapped in a catch-all, so an exception from the MediaPlayer or the icon
     * update does not stop the rest of the teardown. After releasePlayer the global
     * AppState.playing flag is cleared, and if the range player still reports playing it is
     * toggled through the controller; super.onPause runs last.
     */
    @Override
    public final void onPause() {
        MuteController controller = presenter;
        controller.ready = false;
        try {
            MutePlayer player = controller.muteHelper;
            if (player != null) {
                if (player.mediaPlayer.isPlaying()) {
                    player.mediaPlayer.pause();
                    ((MuteActivity) player.view).playAudioMute.setImageResource(R.drawable.ic_play_audio);
                }
                ((MuteActivity) controller.view).playAudioMute.setImageResource(R.drawable.ic_play_audio);
            }
        } catch (Exception ignored) {
        }
        controller.releasePlayer(controller.audio);
        AppState.playing = false;
        MutePlayer player = controller.muteHelper;
        if (player != null && player.mediaPlayer.isPlaying()) {
            controller.togglePlayback();
        }
        updatePlayVisibility();
        super.onPause();
    }

    /**
     * Loads a native ad into the nativeAd container, then binds the views the controller and
     * listeners later update. The shared clickListener goes to the play, back and save views and
     * to AudioUtils.setPlayClickListener, and the range bar reports to rangeListener.
     */
    @Override
    public final void initUI() {
        setContentView(R.layout.activity_mute);

        new NativeAdLoader2(this).loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));

        titleViewMute = findViewById(R.id.title_view_mute);
        descriptionViewMute = findViewById(R.id.description_view_mute);
        startTimeMute = findViewById(R.id.start_time_mute);
        endTimeMute = findViewById(R.id.end_time_mute);

        playViewMute = findViewById(R.id.play_view_mute);
        playViewMute.setOnClickListener(clickListener);

        playAudioMute = findViewById(R.id.play_audio_mute);
        playAudioMute.setOnClickListener(clickListener);

        seekbarPlayMute = findViewById(R.id.seekbar_play_mute);

        findViewById(R.id.back_view).setOnClickListener(clickListener);
        findViewById(R.id.save_view).setOnClickListener(clickListener);

        TextView titleView = findViewById(R.id.title_view);

        startDurationView = findViewById(R.id.start_duration_view);

        muteSeekBar = findViewById(R.id.mute_seek_bar);
        muteSeekBar.setOnRangeChangedListener(rangeListener);

        endDurationView = findViewById(R.id.end_duration_view);

        TextView playView = findViewById(R.id.play_view);

        AudioUtils.setupToolbar(this, "Mute Part Audio", true);
        AudioUtils.setPlayClickListener(this, clickListener);

        playingView = findViewById(R.id.playing_view);
    }

    /**
     * The release and the default back handling run inside the ad-closed callback, so they wait
     * until showInterstitial invokes it.
     */
    @Override
    public final void onBackPressed() {
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public void onAdClosed() {
                MuteController controller = presenter;
                MutePlayer player = controller.muteHelper;
                if (player != null) {
                    player.mediaPlayer.release();
                }
                controller.releasePlayer(controller.audio);

                MuteActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Exactly one of the two views is visible: ready true shows the playing animation, false shows
     * the play button.
     */
    public final void updatePlayVisibility() {
        if (presenter.ready) {
            playViewMute.setVisibility(View.GONE);
            playingView.setVisibility(View.VISIBLE);
        } else {
            playViewMute.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }

    /****************************************
     * 功能 : 按钮点击事件
     *****************************************/
    private final class MuteClickListener implements View.OnClickListener {

        /**
         * Cases that return are complete on their own; only play_audio_mute and play_view break
         * out of the switch and reach togglePlayback at the end. For example, tapping
         * play_audio_mute while ready first releases the preview, hides the animation and then
         * still toggles range playback.
         */
        @Override
        public final void onClick(View view) {
            MuteController controller = presenter;
            int id = view.getId();
            switch (id) {
                // The toolbar back view goes through MuteAdCloseListener rather than
                // onBackPressed.
                case R.id.back_view: {
                    BaseActivity activity = (BaseActivity) controller.view;
                    InterstitialAds.showInterstitial(activity, new MuteAdCloseListener(controller));
                    return;
                }
                case R.id.play_audio_mute:
                    if (controller.ready) {
                        controller.ready = false;
                        controller.releasePlayer(controller.audio);
                        ((MuteActivity) controller.view).updatePlayVisibility();
                    }
                    break;
                case R.id.play_view:
                    break;
                // Starts a preview. Range playback is paused through togglePlayback if it is
                // running, and ready is set so updatePlayVisibility shows the animation. Any
                // earlier preview is released before a new AudioPlayer is prepared with a
                // MutePlayerCallback.
                case R.id.play_view_mute: {
                    MutePlayer player = controller.muteHelper;
                    if (player != null && player.mediaPlayer.isPlaying()) {
                        controller.togglePlayback();
                    }
                    controller.ready = true;
                    AudioFile audio = controller.audio;
                    if (audio != null) {
                        // The audio is stored again after releasePlayer, so the controller holds
                        // this file whatever that call does with it.
                        controller.releasePlayer(audio);
                        controller.audio = audio;
                        audio.state = 2;
                        // a new preview player replaces any previous one
                        AudioPlayer oldPreview = controller.mediaPlayer;
                        if (oldPreview != null) {
                            oldPreview.release();
                            controller.mediaPlayer = null;
                        }
                        AudioPlayer preview = new AudioPlayer();
                        controller.mediaPlayer = preview;
                        preview.path = audio.path;
                        preview.callback = new MutePlayerCallback(controller);
                        preview.prepare();
                        // The value passed to setupVisualizer is the preview's audio session id.
                        int duration = preview.getAudioSessionId();
                        AudioUtils.setupVisualizer((MuteActivity) controller.view, duration);
                    }
                    ((MuteActivity) controller.view).updatePlayVisibility();
                    return;
                }
                // Tapping the playing animation stops the preview and switches back to the play
                // button.
                case R.id.playing_view:
                    controller.ready = false;
                    controller.releasePlayer(controller.audio);
                    ((MuteActivity) controller.view).updatePlayVisibility();
                    return;
                // Saving needs a live activity, non-negative start and end, no name dialog already
                // showing, differing start and end and a non-empty save directory; each failed
                // check returns without saving.
                case R.id.save_view:
                    new Bundle();
                    if (!controller.view.isFinishing()) {
                        // range values are in milliseconds
                        float start = controller.startValue / 1000.0F;
                        if (start >= 0.0F) {
                            float end = controller.endValue / 1000.0F;
                            if (end >= 0.0F) {
                                Dialog dialog = controller.saveDialog;
                                if (dialog != null && dialog.isShowing()) {
                                    return;
                                }
                                // Equal values, e.g. both 2000 ms giving 2.0 s, would mute
                                // nothing, so a message dialog with its cancel button hidden is
                                // shown instead.
                                if (start == end) {
                                    MessageDialog messageDialog = new MessageDialog(Objects.requireNonNull((BaseActivity) controller.view));
                                    messageDialog.resetTitle();
                                    messageDialog.setMessage(R.string.trim_start_time_equal_end_time);
                                    messageDialog.cancelView.setVisibility(View.GONE);
                                    messageDialog.show();
                                    return;
                                }
                                // An empty save directory path means there is nowhere to write, so
                                // a short failure toast is shown.
                                if (TextUtils.isEmpty(AudioPath.getSaveDirectory(10013))) {
                                    Toast.makeText(MusicEditorApplication.getAppContext(), R.string.common_save_failed, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ((BaseActivity) controller.view).prepareSave();
                                // prepareSave runs before the dialog opens. The dialog is kept in
                                // saveDialog so a second tap returns early while it is showing.
                                // Its MuteSaveCallback receives the range in seconds, e.g. 1500 ms
                                // and 4000 ms become 1.5 and 4.0.
                                NameDialog nameDialog = new NameDialog(Objects.requireNonNull((BaseActivity) controller.view), controller.audio.title);
                                controller.saveDialog = nameDialog;
                                nameDialog.listener = new MuteSaveCallback(controller, start, end);
                                nameDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                                nameDialog.show();
                            }
                            return;
                        }
                    }
                    return;
                // Opens SelectActivity with request code 20013 to pick another file.
                case R.id.select_audio_view: {
                    BaseActivity activity = (BaseActivity) controller.view;
                    SelectActivity.launch(activity, 20013);
                    return;
                }
                default:
                    return;
            }
            controller.togglePlayback();
        }
    }

    /****************************************
     * 功能 : seekbar滑动事件处理类
     *****************************************/
    private final class MuteRangeListener implements OnRangeChangedListener {

        /**
         * Ignored until an audio file is loaded. The raw float values are kept on the controller
         * for saving, while the labels and the range player get them truncated to int: 1234.9 is
         * shown as the label for 1234 and becomes startMs 1234. The player bounds are set only if
         * the range player already exists.
         */
        @Override
        public final void onRangeChanged(float leftValue, float rightValue) {
            MuteController controller = presenter;
            if (controller.audio != null) {
                controller.startValue = leftValue;
                controller.endValue = rightValue;
                int start = (int) leftValue;
                String startText = TimeFormatter.format(start);
                ((MuteActivity) controller.view).startDurationView.setText(startText);
                int end = (int) rightValue;
                String endText = TimeFormatter.format(end);
                ((MuteActivity) controller.view).endDurationView.setText(endText);
                MutePlayer player = controller.muteHelper;
                if (player != null) {
                    player.startMs = start;
                    player.endMs = end;
                }
            }
        }

        @Override
        public final void onStartTracking() {
        }

        @Override
        public final void onStopTracking() {
        }
    }
}

/*
 * Previews and streams one video item in a full-window dialog. The constructor builds two
 * anonymous listeners, then the presenter, then binds the layout's views. For an item with a
 * non-empty path, it loads a centre-cropped cover with Glide and writes the title, description,
 * seek bar range and times straight onto the presenter's view cast to VideoPlayDialog. It then
 * starts the presenter's StreamPlayer on that path. Root-layout taps dismiss, play/pause taps
 * toggle the stream player, and user seeks go straight to its MediaPlayer. onDismiss stops the
 * progress timer and releases the player; show() dismisses when there is no item or its path is
 * empty.
 */
package app.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.player.StreamPlayer;

import app.timer.PollingTimer;

import kotlin.jvm.internal.Intrinsics;

import presenter.VideoPlayerPresenter;

import model.VideoItem;

import com.bumptech.glide.request.RequestOptions;

public final class VideoPlayDialog extends Dialog implements VideoPlayView, DialogInterface.OnDismissListener {
    public TextView descriptionView;
    public TextView endTimeView;
    public ImageView playPauseView;
    public SeekBar playSeekBar;
    public final VideoPlayerPresenter presenter;
    public TextView startTimeView;
    public TextView titleView;
    public ImageView coverView;

    public VideoPlayDialog(Activity activity, VideoItem videoItem, String str) {
        super(activity);
        // Dispatches on the clicked view's id: the root layout dismisses, play/pause toggles
        // playback, and any other id only calls getClass() on the presenter.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPlayerPresenter presenter = VideoPlayDialog.this.presenter;
                int id = view.getId();
                if (id != R.id.play_pause_view) {
                    if (id != R.id.root_layout) {
                        presenter.getClass();
                    } else if (((VideoPlayDialog) presenter.view).isShowing()) {
                        try {
                            ((VideoPlayDialog) presenter.view).dismiss();
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    StreamPlayer streamPlayer = presenter.streamPlayer;
                    if (streamPlayer != null) {
                        // play/pause is ignored until the player is ready
                        if (!streamPlayer.ready) {
                            streamPlayer = null;
                        }
                        if (streamPlayer != null) {
                            boolean isPlaying = false;
                            MediaPlayer mediaPlayer = streamPlayer.player;
                            if (mediaPlayer != null) {
                                isPlaying = mediaPlayer.isPlaying();
                            }
                            // Pausing sets isPrepared, pauses the player, stops the progress timer
                            // and shows the play icon, then returns so the pause icon below is not
                            // set.
                            if (isPlaying) {
                                streamPlayer.isPrepared = true;
                                MediaPlayer pausedPlayer = streamPlayer.player;
                                if (pausedPlayer != null) {
                                    pausedPlayer.pause();
                                }
                                PollingTimer pollingTimer = streamPlayer.progressTimer;
                                if (pollingTimer != null) {
                                    pollingTimer.stopTimer();
                                }
                                ((VideoPlayDialog) presenter.view).playPauseView.setImageResource(R.mipmap.play_play);
                                return;
                            }
                            // Because ready was already required above, the else branch runs only
                            // when the player is null, and play() is called instead. Otherwise the
                            // existing player resumes and the timer restarts. Either way the pause
                            // icon follows.
                            streamPlayer.isPrepared = false;
                            MediaPlayer resumedPlayer = streamPlayer.player;
                            if (resumedPlayer != null && streamPlayer.ready) {
                                resumedPlayer.start();
                                PollingTimer pollingTimer = streamPlayer.progressTimer;
                                if (pollingTimer != null) {
                                    pollingTimer.startTimer();
                                }
                            } else {
                                streamPlayer.play();
                            }
                            ((VideoPlayDialog) presenter.view).playPauseView.setImageResource(R.mipmap.play_pause);
                        }
                    }
                }
            }
        };
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                VideoPlayerPresenter presenter = VideoPlayDialog.this.presenter;
                // Only user drags seek, and they go straight to the MediaPlayer without checking
                // ready: dragging to 30000 calls seekTo(30000) and sets the start label to
                // TimeFormatter.format(30000).
                if (fromUser) {
                    MediaPlayer mediaPlayer = null;
                    StreamPlayer streamPlayer = presenter.streamPlayer;
                    if (!(streamPlayer == null || (mediaPlayer = streamPlayer.player) == null)) {
                        mediaPlayer.seekTo(progress);
                    }
                    String format = TimeFormatter.format(progress);
                    ((VideoPlayDialog) presenter.view).startTimeView.setText(format);
                    return;
                }
                presenter.getClass();
            }
        };
        // The presenter is created after the listeners, which works because they read
        // VideoPlayDialog.this.presenter only when an event fires.
        this.presenter = new VideoPlayerPresenter(this, videoItem, str);
        setContentView(R.layout.video_play_dialog);
        ((RelativeLayout) findViewById(R.id.root_layout)).setOnClickListener(clickListener);
        this.coverView = (ImageView) findViewById(R.id.cover_view);
        this.titleView = (TextView) findViewById(R.id.title_view);
        this.descriptionView = (TextView) findViewById(R.id.description_view);
        ImageView imageView = (ImageView) findViewById(R.id.play_pause_view);
        this.playPauseView = imageView;
        imageView.setOnClickListener(clickListener);
        SeekBar seekBar = (SeekBar) findViewById(R.id.play_seek_bar);
        this.playSeekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        this.startTimeView = (TextView) findViewById(R.id.start_time_view);
        this.endTimeView = (TextView) findViewById(R.id.end_time_view);
        setOnDismissListener(this);
        // A null item, like a null stream player further down, falls through to the final
        // isShowing check.
        VideoItem item = this.presenter.item;
        if (item != null) {
            String path = item.path;
            // An empty path returns here and show() then dismisses the dialog, so no metadata is
            // shown and the stream player is never given a path.
            if (TextUtils.isEmpty(path)) {
                if (((VideoPlayDialog) this.presenter.view).isShowing()) {
                    try {
                        ((VideoPlayDialog) this.presenter.view).dismiss();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            }
            String coverPath = item.path;
            Intrinsics.checkNotNullExpressionValue(coverPath, "it.path");
            VideoPlayDialog coverTarget = (VideoPlayDialog) this.presenter.view;
            // Glide loads the item's path into coverView, centre-cropped; the application context
            // ties the request to the application rather than to this dialog's activity.
            com.bumptech.glide.Glide.with(MusicEditorApplication.getAppContext()).load(coverPath).apply(new RequestOptions().centerCrop()).into(coverTarget.coverView);
            String title = item.title;
            Intrinsics.checkNotNullExpressionValue(title, "it.title");
            ((VideoPlayDialog) this.presenter.view).titleView.setText(title);
            long size = item.size;
            String formatFileSize = Formatter.formatFileSize(MusicEditorApplication.getAppContext(), size);
            Intrinsics.checkNotNullExpressionValue(formatFileSize, "formatFileSize(MusicEdit\u2026plicationContext(), size)");
            String format = TimeFormatter.format(item.duration);
            ((VideoPlayDialog) this.presenter.view).descriptionView.setText(formatFileSize + " | " + format + " | " + this.presenter.subtitle);
            ((VideoPlayDialog) this.presenter.view).playSeekBar.setMax(item.duration);
            ((VideoPlayDialog) this.presenter.view).playSeekBar.setProgress(0);
            ((VideoPlayDialog) this.presenter.view).startTimeView.setText(TimeFormatter.format(0));
            ((VideoPlayDialog) this.presenter.view).endTimeView.setText(format);
            StreamPlayer streamPlayer = this.presenter.streamPlayer;
            if (streamPlayer != null) {
                Intrinsics.checkNotNullExpressionValue(path, "path");
                // The path is assigned just before play(), which takes no arguments.
                streamPlayer.path = path;
                streamPlayer.play();
                return;
            }
        }
        // Reached only with a null item or a null stream player. show() rechecks only the item and
        // its path, so a null stream player leaves the dialog open with its details filled in but
        // nothing playing.
        if (((VideoPlayDialog) this.presenter.view).isShowing()) {
            try {
                ((VideoPlayDialog) this.presenter.view).dismiss();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clearing ready first makes later play/pause taps do nothing, the timer stops before the
        // player is released, and nulling player makes later seeks skip the MediaPlayer.
        StreamPlayer streamPlayer = this.presenter.streamPlayer;
        if (streamPlayer != null) {
            streamPlayer.ready = false;
            streamPlayer.isPrepared = false;
            PollingTimer pollingTimer = streamPlayer.progressTimer;
            if (pollingTimer != null) {
                pollingTimer.stopTimer();
            }
            MediaPlayer mediaPlayer = streamPlayer.player;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            streamPlayer.player = null;
        }
    }

    @Override
    public final void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so after super.show() the window is widened to match its parent in
        // both directions.
        attributes.width = -1;
        attributes.height = -1;
        Window currentWindow = getWindow();
        currentWindow.setAttributes(attributes);
        VideoItem shownItem = this.presenter.item;
        // Dismissing here fires onDismiss, which still resets the stream player's flags and timer
        // if the presenter created one.
        if (shownItem == null || TextUtils.isEmpty(shownItem.path)) {
            dismiss();
        }
    }
}

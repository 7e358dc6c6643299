/*
 * Previews one audio file in a full-window dialog. The constructor inflates the layout, binds each
 * view, and attaches a shared click listener and an AudioSeekBarListener. When the presenter holds
 * a file with a non-empty path, it pushes the title, description, seek bar range and start and end
 * times through the presenter's view, then prepares the presenter's media controller with that
 * path. Otherwise it calls close() on that view, and the unplayable flag set there makes show()
 * dismiss right after showing. Every dismissal releases the media controller in onDismiss.
 */
package app.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.ViewClickListener;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.player.MediaPlayerController;

import kotlin.jvm.internal.Intrinsics;

import presenter.AudioPlayerPresenter;

import model.AudioFile;


public final class AudioPlayDialog extends Dialog implements AudioPlayView, DialogInterface.OnDismissListener {
    public static final int INITIAL_PROGRESS;
    public TextView descriptionView;
    public TextView endTimeView;
    public ImageView playPauseView;
    public SeekBar playSeekBar;
    /**
     * Built with this dialog as its first argument; the constructor and AudioSeekBarListener both
     * reach the media controller and the view through it.
     */
    public final AudioPlayerPresenter presenter;
    public TextView startTimeView;
    public TextView titleView;
    /**
     * Set only by close() when the dialog is not yet showing; show() checks it once the window is
     * up and dismisses.
     */
    private boolean unplayable;

    static {
        INITIAL_PROGRESS = 0;
    }

    public AudioPlayDialog(Activity context, AudioFile audioFile, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.presenter = new AudioPlayerPresenter(this, audioFile, str);
        // One listener instance serves both the root layout and the play/pause button.
        ViewClickListener viewClickListener = new ViewClickListener(4, this);
        AudioSeekBarListener audioSeekBarListener = new AudioSeekBarListener(this);
        setContentView(R.layout.audio_play_dialog);
        View rootLayout = findViewById(R.id.root_layout);
        // Each findViewById result is null-checked by Intrinsics, which throws with the quoted
        // text if the layout lacks that id.
        Intrinsics.checkNotNullExpressionValue(rootLayout, "findViewById(R.id.root_layout)");
        ((RelativeLayout) rootLayout).setOnClickListener(viewClickListener);
        View cover = findViewById(R.id.cover_view);
        Intrinsics.checkNotNullExpressionValue(cover, "findViewById(R.id.cover_view)");
        ImageView imageView = (ImageView) cover;
        View title = findViewById(R.id.title_view);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(R.id.title_view)");
        this.titleView = (TextView) title;
        View description = findViewById(R.id.description_view);
        Intrinsics.checkNotNullExpressionValue(description, "findViewById(R.id.description_view)");
        this.descriptionView = (TextView) description;
        View playPause = findViewById(R.id.play_pause_view);
        Intrinsics.checkNotNullExpressionValue(playPause, "findViewById(R.id.play_pause_view)");
        ImageView playPauseImage = (ImageView) playPause;
        this.playPauseView = playPauseImage;
        playPauseImage.setOnClickListener(viewClickListener);
        View seekBarView = findViewById(R.id.play_seek_bar);
        Intrinsics.checkNotNullExpressionValue(seekBarView, "findViewById(R.id.play_seek_bar)");
        SeekBar seekBar = (SeekBar) seekBarView;
        this.playSeekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(audioSeekBarListener);
        View startTime = findViewById(R.id.start_time_view);
        Intrinsics.checkNotNullExpressionValue(startTime, "findViewById(R.id.start_time_view)");
        this.startTimeView = (TextView) startTime;
        View endTime = findViewById(R.id.end_time_view);
        Intrinsics.checkNotNullExpressionValue(endTime, "findViewById(R.id.end_time_view)");
        this.endTimeView = (TextView) endTime;
        // Registered before the playable-file check, so the media controller is released on any
        // dismissal, including the one in show() after a close() that came before it.
        setOnDismissListener(this);
        // The file is read back from the presenter; a null file or an empty path skips all setup
        // and leaves unit false.
        AudioFile file = this.presenter.audioFile;
        boolean unit = false;
        if (file != null) {
            String path = file.path;
            if (!TextUtils.isEmpty(path)) {
                AudioPlayView audioPlayView = this.presenter.view;
                String coverPath = file.path;
                Intrinsics.checkNotNullExpressionValue(coverPath, "it.path");
                audioPlayView.setCover(coverPath);
                AudioPlayView titleTarget = this.presenter.view;
                String titleText = file.title;
                Intrinsics.checkNotNullExpressionValue(titleText, "it.title");
                titleTarget.setTitleText(titleText);
                long size = file.size;
                String formatFileSize = Formatter.formatFileSize(MusicEditorApplication.getAppContext(), size);
                Intrinsics.checkNotNullExpressionValue(formatFileSize, "formatFileSize(MusicEdit\u2026plicationContext(), size)");
                String format = TimeFormatter.format(file.duration);
                // The description joins the formatted size, the formatted duration and the
                // presenter's subtitle with " | " separators; the same duration string becomes the
                // end-time label.
                this.presenter.view.setDescription(formatFileSize + " | " + format + " | " + this.presenter.subtitle);
                // The seek bar runs from 0 to file.duration, so a progress value is a position in
                // the duration's own units: with a duration of 180000, dragging to the midpoint
                // gives 90000, which AudioSeekBarListener passes to seekTo.
                this.presenter.view.setMaxProgress(file.duration);
                this.presenter.view.setProgress(0);
                this.presenter.view.setStartTime(TimeFormatter.format(0));
                this.presenter.view.setEndTime(format);
                MediaPlayerController mediaPlayerController = this.presenter.mediaController;
                // The path is assigned before prepare(), which takes no arguments.
                mediaPlayerController.path = path;
                mediaPlayerController.prepare();
                unit = true;
            }
        }
        // no playable file: close the dialog again
        if (!unit) {
            // Inside its constructor the dialog is not showing yet, so if the presenter's view is
            // this dialog the call only sets unplayable, and the actual dismissal waits for
            // show().
            this.presenter.view.close();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Runs on every dismissal, including the one show() makes for an unplayable file.
        this.presenter.mediaController.release();
    }

    @Override
    public final void close() {
        // Dismisses only while showing; before the dialog shows, show() dismisses it at once.
        // Any exception from dismiss() is swallowed, so close() never throws.
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception unused) {
            }
        } else {
            this.unplayable = true;
        }
    }

    @Override
    public final void setTitleText(String str) {
        // Each setter has the same shape: a null view field makes Intrinsics throw an
        // UninitializedPropertyAccessException naming that field, and the throw null after it is
        // never reached but ends the branch.
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            throw null;
        }
    }

    @Override
    public final void showPauseIcon() {
        ImageView imageView = this.playPauseView;
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.play_pause);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseView");
            throw null;
        }
    }

    @Override
    public final void setEndTime(String str) {
        TextView textView = this.endTimeView;
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("endTimeView");
            throw null;
        }
    }

    @Override
    public final void setDescription(String str) {
        // Only this setter rejects a null string; the others pass null straight to setText.
        Intrinsics.checkNotNullParameter(str, "str");
        TextView textView = this.descriptionView;
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            throw null;
        }
    }

    @Override
    public final void setProgress(int i) {
        SeekBar seekBar = this.playSeekBar;
        if (seekBar != null) {
            seekBar.setProgress(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playSeekBar");
            throw null;
        }
    }

    @Override
    public final void showPlayIcon() {
        ImageView imageView = this.playPauseView;
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.play_play);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseView");
            throw null;
        }
    }

    @Override
    public final void setStartTime(String str) {
        TextView textView = this.startTimeView;
        if (textView != null) {
            textView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("startTimeView");
            throw null;
        }
    }

    @Override
    public final void setMaxProgress(int i) {
        SeekBar seekBar = this.playSeekBar;
        if (seekBar != null) {
            seekBar.setMax(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playSeekBar");
            throw null;
        }
    }

    @Override
    public final void setCover(String str) {
    }

    @Override
    public final void show() {
        Window window;
        super.show();
        Window currentWindow = getWindow();
        // The window and its attributes are null-checked separately; when both exist, width and
        // height are set to -1, the value of MATCH_PARENT, so the window matches its parent in
        // both directions.
        WindowManager.LayoutParams attributes = currentWindow != null ? currentWindow.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        window = getWindow();
        if (window != null) {
            window.setAttributes(attributes);
        }
        // Dismissing here fires onDismiss; on this path the media controller was never prepared,
        // because prepare() runs only for a playable file.
        if (this.unplayable) {
            dismiss();
        }
    }
}

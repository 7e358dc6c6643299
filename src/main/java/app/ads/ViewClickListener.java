/*
 * Routes clicks by a mode fixed at construction. Mode 0 passes an Activity to
 * AdConstants.onButtonClick, mode 1 clears field i of an xb.f_2 target and calls its q(), mode 2
 * finishes the WelcomeScreen with a result, and mode 3 forwards to MyCreationActivity. Any other
 * mode handles the play/pause and outside-tap clicks of an AudioPlayDialog through its presenter.
 */
package app.ads;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.WelcomeScreen;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

import presenter.AudioPlayerPresenter;
import app.player.dialog.AudioPlayView;
import app.player.MediaPlayerController;

public final class ViewClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                AdConstants.onButtonClick((Activity) target);
                return;
            case 1: {
                xb.f_2 delegate = (xb.f_2) target;
                EditText editText = delegate.i;
                // q() is called only when the field exists; a null Editable skips the clear but
                // still reaches q().
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            }
            case 2: {
                WelcomeScreen screen = (WelcomeScreen) target;
                screen.finishWelcomeActivityWithResultOk();
                return;
            }
            case 3:
                ((MyCreationActivity) target).onClick(view);
                return;
            default: {
                app.player.dialog.AudioPlayDialog playView = (app.player.dialog.AudioPlayDialog) target;
                AudioPlayerPresenter presenter = playView.presenter;
                int id = view.getId();
                // Only play_pause_view and root_layout are handled, and a tap on the root layout
                // closes the player view.
                if (id != R.id.play_pause_view) {
                    if (id == R.id.root_layout) {
                        presenter.view.close();
                    }
                } else {
                    MediaPlayerController player = presenter.mediaController;
                    // Clicks are ignored until the controller is ready, so playback is never
                    // started before the media is prepared.
                    if (player.ready) {
                        if (player.isPlaying()) {
                            presenter.mediaController.pause();
                            // The icon shows the action now available: after a pause it offers
                            // play, and after a resume it offers pause.
                            presenter.view.showPlayIcon();
                        } else {
                            presenter.mediaController.resume();
                            presenter.view.showPauseIcon();
                        }
                    }
                }
                return;
            }
        }

    }
}

/*
 * Click listener for My Creation tiles. It stores a mode number and the screen, and hands each
 * tapped view to that screen's onClick, which decides what the tap does.
 */
package actions;

import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

/** Forwards a My Creation tile's click to the screen. */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MyCreationActivity activity;

    public ActionClickListener(int mode, MyCreationActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}

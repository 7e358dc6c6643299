/*
 * Quits the app from a bottom-sheet dialog: a click plays the pressed animation on the button,
 * dismisses the dialog, finishes every activity in the task's affinity and then ends the process
 * with System.exit(0).
 */
package app.splash;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

/**
 * Exits the app.
 */
public final class ExitClickListener implements View.OnClickListener
{
    public final LinearLayout button;
    public final Activity activity;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view)
    {
        button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.sherni_button_pressed));
        // Dismissing first keeps the dialog from staying attached to an activity that is being
        // finished.
        dialog.dismiss();
        activity.finishAffinity();
        System.exit(0);
    }

    public ExitClickListener(LinearLayout button, Activity activity, BottomSheetDialog dialog)
    {
        this.button = button;
        this.activity = activity;
        this.dialog = dialog;
    }
}

/*
 * Forwards a click on the icon to the preset spinner through performClick. Tapping the icon then
 * has the same effect as tapping the spinner itself.
 */
package effects;

import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;

/** The arrow beside the presets opens the preset list. */
public final class IconClickListener implements View.OnClickListener {
    public final equalizer_mainActivity activity;

    public IconClickListener(equalizer_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sp.performClick();
    }
}

/*
 * Applies the on/off switch. It stores the enabled flag, enables or disables each of the
 * equalizer, bass boost and reverb effects that exist, and shows the blocker view when off or
 * hides it when on.
 */
package effects;

import android.view.View;
import android.widget.CompoundButton;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;

/** Turns the three sound effects on or off; the controls are blocked while they are off. */
public final class EqualizerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final equalizer_mainActivity activity;

    public EqualizerSwitchListener(equalizer_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EqualizerSettings.enabled = isChecked;
        // An effect that is null is skipped, but the stored flag is still updated.
        if (activity.equalizer != null) {
            activity.equalizer.setEnabled(isChecked);
        }
        if (activity.bassBoost != null) {
            activity.bassBoost.setEnabled(isChecked);
        }
        if (activity.reverb != null) {
            activity.reverb.setEnabled(isChecked);
        }
        if (activity.equalizerBlocker != null) {
            // GONE takes the blocker out of the layout, so touches reach the controls again.
            activity.equalizerBlocker.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        }
    }
}

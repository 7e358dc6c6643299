/*
 * Maps the bass knob's position to a bass boost strength by integer scaling. The strength is
 * stored in EqualizerSettings and in the saved state's second slot, and applied to the BassBoost
 * effect when one exists.
 */
package effects;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.view.AnalogController;

/** Knob position 1..19 to bass boost strength 0..1000. */
public final class BassProgressListener implements AnalogController.OnProgressChangedListener {
    public final equalizer_mainActivity activity;

    public BassProgressListener(equalizer_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress) {
        // Integer math truncates. Position 10 gives 10000 / 19 = 526, and position 19 gives 1000.
        short strength = (short) (progress * 1000 / 19);
        EqualizerSettings.bassStrength = strength;
        if (EqualizerSettings.savedState != null) {
            EqualizerSettings.savedState.secondSlot = strength;
        }
        if (activity.bassBoost != null) {
            activity.bassBoost.setStrength(strength);
        }
    }
}

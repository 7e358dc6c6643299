/*
 * Scales the reverb knob's position to a preset number. The raw position goes on the activity, and
 * the preset goes in EqualizerSettings and the saved state's first slot. The preset is then
 * applied to the reverb effect when one exists.
 */
package effects;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.equalizer_mainActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.equalizer.view.AnalogController;

/** Knob position 1..19 to reverb preset 0..6. */
public final class ReverbProgressListener implements AnalogController.OnProgressChangedListener {
    public final equalizer_mainActivity activity;

    public ReverbProgressListener(equalizer_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress) {
        // Truncating division: position 1 gives 0, position 10 gives 60 / 19 = 3, and position 19
        // gives 6.
        short preset = (short) (progress * 6 / 19);
        activity.reverbProgress = progress;
        EqualizerSettings.reverbPreset = preset;
        if (EqualizerSettings.savedState != null) {
            EqualizerSettings.savedState.firstSlot = preset;
        }
        if (activity.reverb != null) {
            activity.reverb.setPreset(preset);
        }
    }
}

/*
 * Listens on the longest/shortest RadioGroup. On any change it stops the mix presenter's preview
 * controller, if there is one, and then resets the mix activity's play button.
 */
package mixview;

import android.widget.RadioGroup;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;
import mixer.MixPlayerController;

/** The longest/shortest choice changed: stops a running preview, which read the old choice. */
public final class DurationChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final MixActivity activity;

    public DurationChangeListener(MixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MixPlayerController controller = activity.mixPresenter.controller;
        // The controller can be null. In that case there is nothing to stop, but the play button
        // is still reset below.
        if (controller != null) {
            controller.stopPlayback();
        }
        activity.resetPlayButton();
    }
}

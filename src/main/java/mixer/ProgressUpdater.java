/*
 * Copies one progress value into a screen's seek bar and elapsed-time label when run. The
 * constructor's $type picks the screen and decides how target is cast, so the two must match: 0
 * needs a MixPlayerController.PlayerListener, and any other value needs a PlaybackController.
 */
package mixer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.speed.SpeedActivity;

import time.TimeFormatter;

import mixui.MixHost;

import speed.editor.PlaybackController;

import host.SpeedHost;

/** Shows playback progress on the mix screen ($type 0) or on the speed screen. */
public final class ProgressUpdater
        implements Runnable {

    public final int $type;
    public final int progress;

    @Override
    public final void run() {
        switch($type){

            case 0:{
                // The listener leads back to its controller, whose host is cast to MixActivity.
                MixPlayerController controller = ((MixPlayerController.PlayerListener) this.target).getController();

                MixHost activity = controller.activity;
                int durationMillis = progress;
               MixActivity c = (MixActivity)activity;


                // The same value feeds the seek bar and the label: progress 65000 sets the bar to
                // 65000 and the start label to TimeFormatter.format(65000).
                int seekProgress = durationMillis;


                c.mixSeekBar.setProgress(seekProgress);
                MixHost activity2 = controller.activity;
                int timeValue2 = progress;
                String formatedTime2 = TimeFormatter.format(timeValue2);
                MixActivity c2 = (MixActivity)activity2;
                c2.startTimeView.setText(formatedTime2);

            }break;

            default:{

                // Every non-zero type takes this path, reading the PlaybackController's view as a
                // SpeedActivity.
                SpeedHost host = ((PlaybackController) this.target).view;
                int determinateProgress = progress;
                SpeedActivity activityInstance = (SpeedActivity) host;
                activityInstance.playSpeedSeekBar.setProgress(determinateProgress);

                SpeedHost hostActivity = ((PlaybackController) this.target).view;
                int progressTime = progress;
                SpeedActivity activityInstance2 = (SpeedActivity) hostActivity;
                String formattedTime = TimeFormatter.format(progressTime);
                activityInstance2.startTimeView.setText(formattedTime);

            }break;



        }


    }

    /**
     * Arguments come in the order progress, type, target.
     */
    public ProgressUpdater(int progress, int $type,Object target) {
        this.$type = $type;
        this.target = target;
        this.progress = progress;
    }

    public final Object target;
}

/*
 * Lets a video-to-audio screen report its activity and whether it's finishing.
 */
package app.video;

import android.app.Activity;

public interface VideoToAudioView {
    boolean isFinishing();

    Activity getActivity();
}

/*
 * Holds the state of one mix screen: the two tracks, the processing and name dialogs, the chosen
 * file name, the output path and the current playback controller. MixSaveListener and
 * MixAdCloseHandler read and update this state through the session. startMix builds a controller
 * from the host's current radio and slider settings and starts playback.
 */
package mixer;

import android.os.Bundle;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;

import time.TimeFormatter;

import model.AudioFile;

import mixui.MixHost;

public final class MixSession {

    public ProcessingDialog progressDialog;

    public AudioFile firstTrack;

    public AudioFile secondTrack;

    public String fileName;

    /**
     * Set by MixSaveListener after the duplicate check passes, and read by MixAdCloseHandler for
     * deletion.
     */
    public String outputPath;

    public NameDialog fileDialog;

    public MixPlayerController controller;

    public final MixHost activity;
    public MixSession(MixHost mixHost) {
        this.activity = mixHost;
        new Bundle();
    }
    /**
     * firstTrack and secondTrack must be set before this call, since the labels below read their
     * title and duration directly; each call replaces controller.
     */
    public final void startMix() {
        this.controller = new MixPlayerController(this.activity, this.firstTrack, this.secondTrack, ((MixActivity) this.activity).durationRadioGroup.getCheckedRadioButtonId() == R.id.longest_radio_button ? "longest" : "shortest", ((MixActivity) this.activity).audio1SeekBar.getProgress(), ((MixActivity) this.activity).audio2SeekBar.getProgress());
        this.controller.startPlayback();
        MixActivity c = (MixActivity) this.activity;
        c.title1View.setText(this.firstTrack.title);
        MixActivity c2 = (MixActivity) this.activity;
        c2.description1View.setText(TimeFormatter.format(this.firstTrack.duration));
        MixActivity c3 = (MixActivity) this.activity;
        c3.title2View.setText(this.secondTrack.title);
        MixActivity c4 = (MixActivity) this.activity;
        String formatedTime = TimeFormatter.format(this.secondTrack.duration);
        c4.description2View.setText(formatedTime);
    }
}

/*
 * Holds the convert screen's shared state: the view, the source AudioFile, the output path, the
 * player, the processing dialog and a converting flag. OutputNameListener, ConvertCallback and
 * PlayerListener all read and write this state. showFileInfo fills the view and offers only output
 * formats that differ from the source. Every view access casts convertView to ConvertActivity, so
 * any other FinishingAware fails with a ClassCastException.
 */
package convert;

import android.os.Bundle;

import app.dialog.ProcessingDialog;
import app.player.AudioPlayer;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.convert.ConvertActivity;

import time.TimeFormatter;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.FinishingAware;

import model.AudioFile;

public final class ConvertController {

    public final FinishingAware convertView;

    /**
     * ConvertCallback clears it on success, and PlayerListener clears it on completion or error.
     */
    public boolean converting;

    public AudioFile audioFile;

    public String outputPath;

    public AudioPlayer player;

    public ProcessingDialog dialog;

    public final void showFileInfo() {
        FinishingAware finishingAware = convertView;
        ConvertActivity ca = (ConvertActivity) finishingAware;
        // audioFile must be set before this call; a null source throws a NullPointerException
        // here.
        String title = this.audioFile.title;

        ca.titleView.setText(title);
        FinishingAware finishingAware2 = convertView;


        Object[] objArr = new Object[1];
        String string = MusicEditorApplication.getAppContext().getString(R.string.common_audio_info_duration);
        AudioFile audioFile = this.audioFile;

        objArr[0] = TimeFormatter.format(audioFile.duration);
        String formattedDuration = String.format(string, Arrays.copyOf(objArr, 1));


        ConvertActivity ca2 = (ConvertActivity) finishingAware2;
        ca2.descriptionView.setText(formattedDuration);

        ConvertActivity ca3 = (ConvertActivity) convertView;
        // All four buttons are shown (0 is View.VISIBLE) and mp3 is selected, so state left from
        // an earlier file is undone before any button is hidden.
        ca3.mp3Button.setVisibility(0);
        ca3.aacButton.setVisibility(0);
        ca3.m4aButton.setVisibility(0);
        ca3.wavButton.setVisibility(0);
        ca3.outputFormatGroup.check(R.id.mp3_radio_button);


        // Example: extension "MP3" becomes ".MP3" and then ".mp3" under Locale.ROOT, matching the
        // first branch. A null extension appends "null", matches no branch and leaves all four
        // buttons visible.
        StringBuilder suffixBuilder = new StringBuilder(".");
        AudioFile audioFile2 = this.audioFile;
        String extension = audioFile2.extension;

        suffixBuilder.append(extension);

        String suffix = suffixBuilder.toString();

        Locale root = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(root, "ROOT");


        String format2 = suffix.toLowerCase(root);


        // The source format is hidden from the choices; for mp3 sources aac becomes the default.
        if (format2.endsWith("mp3")) {

            ConvertActivity ca4 = (ConvertActivity) convertView;
            ca4.mp3Button.setVisibility(8);
            ca4.outputFormatGroup.check(R.id.aac_radio_button);
        } else if (format2.endsWith("aac")) {

            ConvertActivity ca5 = (ConvertActivity) convertView;
            ca5.aacButton.setVisibility(8);
        } else if (format2.endsWith("m4a")) {

            ConvertActivity ca6 = (ConvertActivity) convertView;
            ca6.m4aButton.setVisibility(8);
        } else if (format2.endsWith("wav")) {

            ConvertActivity ca7 = (ConvertActivity) convertView;
            ca7.wavButton.setVisibility(8);
        }
    }

    public final void reset(AudioFile file) {

        // Marks the file with state 1, then releases the player before dropping it, so a second
        // call leaves the player alone.
        file.state = 1;
        AudioPlayer audioPlayer = player;
        if (audioPlayer != null) {

            audioPlayer.release();
            player = null;
        }
    }


    public ConvertController(FinishingAware convertView) {

        Intrinsics.checkNotNullParameter(convertView, "convertView");

        this.convertView = convertView;

        Bundle bundle = new Bundle();

    }
}

/*
 * Moves the edit session's player to the dragged position and shows that position, formatted, as
 * the start time label. It reads the shared controller on every change.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.ralleTia;

import android.widget.SeekBar;

import time.TimeFormatter;

import app.player.MediaPlayerController;

import app.lifecycle2.FinishCheck;

import session.EditSession;

import ralletia.RalleTiaController;

public final class StartTimeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RalleTiaController controller;

    public StartTimeSeekListener(RalleTiaController editController) {
        controller = editController;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditSession session = controller.editSession;
        // Only user drags seek; setProgress calls from code, such as the reset in initData, are
        // ignored. Without a player nothing changes.
        if (fromUser) {
            MediaPlayerController player = session.player;
            if (player != null) {
                player.seekTo(progress);
                FinishCheck activity = session.activity;
                String time = TimeFormatter.format(progress);
                ((EditAudioActivity) activity).startTimeView.setText(time);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

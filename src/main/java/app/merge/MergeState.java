/*
 * Shared state for one merge screen, read and written by the listeners in this package: name,
 * output path, dialog, selection, current file and preview player.
 */
package app.merge;

import android.os.Bundle;

import app.dialog.ProcessingDialog;

import app.player.AudioPlayer;

import java.util.ArrayList;

import model.AudioFile;

import mergeview.MergeView;

public final class MergeState {
    public final MergeView mergeView;
    public String fileName;
    public AudioPlayer player;
    public AudioFile current;
    public String outputPath;

    /**
     * A null file makes this a no-op. Otherwise the file is marked state 1, the list is redrawn,
     * and the player is released and set to null so PlayerListener's null check skips it
     * afterwards.
     */
    public void releasePlayer(final AudioFile current) {
        if (current != null) {
            current.state = 1;
            this.mergeView.refreshList();
            final AudioPlayer player = this.player;
            if (player != null) {
                player.release();
            }
            this.player = null;
        }
    }
    public ProcessingDialog dialog;
    public ArrayList<AudioFile> selected;

    public MergeState(MergeView mergeView) {
        this.mergeView = mergeView;
        new Bundle();


    }

}

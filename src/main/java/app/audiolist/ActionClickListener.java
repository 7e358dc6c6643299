/*
 * One click listener serves three unrelated actions, chosen by the mode given at construction, and
 * casts owner and payload to whatever that mode needs. Mode 0 deletes every listed audio file and
 * empties the shared row list. Mode 1 closes the app, and any other mode stops playback of one
 * file.
 */
package app.audiolist;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.audiolist.adapter.AudioListAdapter;
import model.AudioFile;
import fragments.SelectFragmentListener;
import selector.SelectAudioAdapter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must match the runtime types of owner and payload: 0 needs an AudioListActivity and a
     * Dialog, 1 a BottomSheetDialog and an Activity, anything else an AudioViewHolder and an
     * AudioFile; a mismatch throws ClassCastException on click.
     */
    public final int mode;

    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AudioListActivity audioListActivity = (AudioListActivity) owner;
                Dialog dialog = (Dialog) payload;
                audioListActivity.getClass();
                // Rows are removed through the iterator, which keeps the loop valid while the list
                // shrinks; an empty list goes straight to dismissing the dialog.
                Iterator<AudioFile> it = AudioListAdapter.items.iterator();
                while (it.hasNext()) {
                    // Works on the static items list, the rows the adapter shows; each file's row
                    // is dropped once the file is deleted.
                    File file = new File(it.next().path);
                    file.delete();
                    // If the plain delete left the file in place, tries the canonical path, then
                    // the app's private file of the same name.
                    if (file.exists()) {
                        try {
                            file.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file.exists()) {
                            audioListActivity.getApplicationContext().deleteFile(file.getName());
                        }
                    }
                    it.remove();
                    AudioListAdapter audioListAdapter = audioListActivity.adapter;
                    // Runs once per file, so three files mean three refreshes.
                    audioListAdapter.notifyItemsChanged();
                }
                dialog.dismiss();

                return;
            }
            case 1: {
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) owner;
                Activity activity = (Activity) payload;

                int i = StartActivity.ZERO;
                sheetDialog.dismiss();
                activity.finishAffinity();
                // finishAffinity closes this task's activities; System.exit then ends the process.
                System.exit(0);
                return;
            }
            default:
                ((SelectFragmentListener) ((SelectAudioAdapter.AudioViewHolder) owner).getAdapter().listener).fragment.controller.stopPlaying((AudioFile) payload);
        }
    }
}

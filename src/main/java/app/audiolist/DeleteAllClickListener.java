/*
 * Confirms delete-all by calling the owner's onDeleteAllAudioEvent directly, not through the bus,
 * with an event built from the owner's own action code, then dismisses the dialog.
 */
package app.audiolist;

import android.app.Dialog;
import android.view.View;

import app.events.DeleteAllAudioEvent;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final AudioListActivity owner;
    public final Dialog dialog;

    public DeleteAllClickListener(AudioListActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AudioListActivity ownerLocal = this.owner;
        Dialog dialog = this.dialog;
        ownerLocal.onDeleteAllAudioEvent(new DeleteAllAudioEvent(ownerLocal.getActionCode()));
        dialog.dismiss();
    }
}

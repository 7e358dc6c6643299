/*
 * Routes clicks either to the buttons of a MessageDialog (kind 0) or, for any other kind, straight
 * to MyCreationActivity.onClick. In the dialog, Cancel only closes it. OK, when a dismiss listener
 * is set, treats that listener as a DeleteStateCallback, shows a success toast on the song menu's
 * activity and posts a DeleteAllAudioEvent before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

import app.audiolist.AudioListActivity;
import app.events.DeleteAllAudioEvent;
import songmenu.SongMenuPopup;
import app.ui.delete.DeleteStateCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialogClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        Dialog dialogs;
        switch (kind) {
            // MessageDialog
            case (0): {
                dialogs = (MessageDialog) this.owner;

                Intrinsics.checkNotNullParameter(dialogs, "this$0");
                int id = view.getId();
                // Clicks on any view other than cancel_view and ok_view return at once and leave
                // the dialog open.
                if (id != R.id.cancel_view) {
                    if (id != R.id.ok_view) {

                        return;
                    }

                    MessageDialog.DismissListener listener = ((MessageDialog) dialogs).listener;
                    if (listener != null) {

                        // The casts in this chain require the listener to be a DeleteStateCallback
                        // whose provider is a SongMenuPopup hosted by an AudioListActivity; any
                        // other type throws ClassCastException.
                        DeleteStateCallback callback = (DeleteStateCallback)listener;
                        Toast.makeText(((SongMenuPopup) callback.state.provider).activity,
                                R.string.creation_delete_success,
                                Toast.LENGTH_LONG).show();


                        // The delete event carries the list screen's action code and is sent after
                        // the success toast is shown.
                        DeleteAllAudioEvent deleteDataevent = new DeleteAllAudioEvent(((AudioListActivity) ((SongMenuPopup) callback.state.provider).activity).getActionCode());
                        deleteDataevent.send();
                    }

                    // With no listener set, OK falls through to here and only closes the dialog.
                    if (!dialogs.isShowing()) {
                        return;
                    }

                    dialogs.dismiss();

                    break;
                }

                if (dialogs.isShowing()) {
                    dialogs.dismiss();
                }

                break;
            }

            default: {
                ((MyCreationActivity) this.owner).onClick(view);
                break;

            }
        }
    }

    public DeleteDialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

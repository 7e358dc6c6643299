/*
 * Builds the per-track options menu of an audio list. It inflates the menu layout, measures its
 * natural size, wraps it in a focusable wrap-content PopupWindow and wires the share, delete and
 * detail rows to one click listener. That listener takes all its context from actionHandler, a
 * DeleteState built from this popup, the adapter position, the track, the visibility value, the
 * adapter and the launcher. The handlers reach the activity and the inner popupWindow by casting
 * state.provider back to SongMenuPopup, and each of the three wired rows dismisses that inner
 * window.
 */
package songmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.dialog.MessageDialog;

import app.ui.delete.DeleteConfirmClickListener;
import app.ui.delete.DeleteState;
import app.ui.delete.DeleteStateCallback;
import app.ui.delete.DismissDialogListener;
import app.ui.delete.DismissDialogOnClick;

import time.TimeFormatter;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.audiolist.adapter.AudioListAdapter;

import java.io.File;

import model.AudioFile;

public final class SongMenuPopup extends PopupWindow implements MediaSource {
    /**
     * Serves as the context for every dialog and as the launcher of the share chooser.
     */
    public final Activity activity;
    public AudioListAdapter callback;
    /**
     * Natural height in pixels from measuring with unspecified specs, stored along with
     * contentWidth.
     */
    public int contentHeight;
    public int contentWidth;
    /**
     * Assigned last in the constructor, and the listener reads it only at click time, after
     * construction has finished.
     */
    public DeleteState actionHandler;
    /**
     * A separate window holding the same content view, and the one the click handlers dismiss.
     */
    public PopupWindow popupWindow;
    /**
     * Only passed on into DeleteState here.
     */
    public ActivityResultLauncher<IntentSenderRequest> itemCache;

    public SongMenuPopup(Activity activity, int adapterPosition, AudioFile track, int visibility, AudioListAdapter callback, ActivityResultLauncher<IntentSenderRequest> launcher) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        this.itemCache = launcher;

        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Read here rather than captured, because actionHandler is assigned after this
                // listener is created.
                DeleteState state = actionHandler;
                int id = view.getId();
                switch (id) {
                    case R.id.delete_all_view:
                        {
                            // Asks for confirmation in a yes/no MessageDialog whose listener is a
                            // DeleteStateCallback over the same state.
                            MessageDialog messageDialog = new MessageDialog(((SongMenuPopup) state.provider).activity);
                            messageDialog.resetTitle();
                            messageDialog.setMessage(R.string.creation_delete_all_confirm_message);
                            TextView cancelView = messageDialog.cancelView;
                            cancelView.setText(messageDialog.getContext().getString(R.string.common_no));
                            TextView okView = messageDialog.okView;
                            okView.setText(messageDialog.getContext().getString(R.string.common_yes));
                            messageDialog.listener = new DeleteStateCallback(state);
                            messageDialog.show();
                            break;
                        }
                    case R.id.rlDelete:
                        {
                            ((SongMenuPopup) state.provider).popupWindow.dismiss();
                            // After the menu closes, shows a non-cancelable delete dialog, so back
                            // presses and outside touches are ignored and the user must press ok
                            // or cancel. Ok hands the state and dialog to
                            // DeleteConfirmClickListener.
                            Dialog dialog = new Dialog(((SongMenuPopup) state.provider).activity);
                            // The transparent window background leaves only the dialog_bg drawable
                            // set on the decor view visible.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setContentView(R.layout.dialog_delete);
                            dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.findViewById(R.id.ok_view_delete).setOnClickListener(new DeleteConfirmClickListener(state, dialog));
                            dialog.findViewById(R.id.cancel_view_delete).setOnClickListener(new DismissDialogOnClick(dialog));
                            break;
                        }
                    case R.id.rlDetail:
                        {
                            ((SongMenuPopup) state.provider).popupWindow.dismiss();
                            AudioFile selectedTrack = state.track;
                            // A null track skips the dialog, though the menu has already been
                            // dismissed.
                            if (selectedTrack != null) {
                                String title = selectedTrack.title;
                                String durationText = TimeFormatter.format(selectedTrack.duration);
                                long size = state.track.size;
                                // formatFileSize turns the byte count into a localized size string
                                // with units.
                                String sizeText = Formatter.formatFileSize(MusicEditorApplication.getAppContext(), size);
                                String path = state.track.path;
                                new StringBuffer().append(title).append("\n \n").append(durationText).append("\n \n").append(sizeText)
                                        .append("\n \n").append(path);
                                Dialog dialog = new Dialog(((SongMenuPopup) state.provider).activity);
                                dialog.setContentView(R.layout.dialog_detail);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.show();
                                ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
                                // Selecting the view lets a title that the layout ellipsizes as a
                                // marquee scroll, and the path gets the same treatment below.
                                dialog.findViewById(R.id.tv_title).setSelected(true);
                                ((TextView) dialog.findViewById(R.id.tv_D)).setText(durationText);
                                ((TextView) dialog.findViewById(R.id.tv_size)).setText(sizeText);
                                ((TextView) dialog.findViewById(R.id.tv_path)).setText(path);
                                dialog.findViewById(R.id.tv_path).setSelected(true);
                                dialog.findViewById(R.id.ok_view).setOnClickListener(new DismissDialogListener(dialog));
                            }
                            break;
                        }
                    case R.id.rlShare:
                        // Any exception while building or launching the share is swallowed, and
                        // the menu is dismissed afterwards either way.
                        try {
                            File file = new File(state.track.path);
                            Uri uri = Build.VERSION.SDK_INT >= 24
                                    ? FileProvider.getUriForFile(MusicEditorApplication.getAppContext(),
                                    MusicEditorApplication.getAppContext().getPackageName() + ".fileprovider", file)
                                    : Uri.fromFile(file);
                            // ACTION_SEND with a generic audio type, where the text extra carries
                            // a download message ending in this app's package name and the stream
                            // extra carries the audio URI.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("audio/*");
                            intent.putExtra("android.intent.extra.TEXT",
                                    "Download The App From Here :) \n  \nhttps://play.google.com/store/apps/details?id="
                                    + ((SongMenuPopup) state.provider).activity.getPackageName());
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            ((SongMenuPopup) state.provider).activity
                                    .startActivity(Intent.createChooser(intent,
                                    MusicEditorApplication.getAppContext().getString(R.string.creation_share_title)));
                        } catch (Exception e) {
                            // share failures are ignored
                        }
                        ((SongMenuPopup) state.provider).popupWindow.dismiss();
                        break;
                    case R.id.root_layout:
                        ((SongMenuPopup) state.provider).popupWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };

        // Inflated without a parent, then measured with size 0 and mode 0 (UNSPECIFIED) so the
        // view reports its natural size.
        View contentView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.creation_more_dialog, null);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        this.contentHeight = contentView.getMeasuredHeight();
        this.contentWidth = contentView.getMeasuredWidth();
        // -2 is WRAP_CONTENT for both sides, and true makes the window focusable.
        this.popupWindow = new PopupWindow(contentView, -2, -2, true);
        // This popup gets the same view as its content too.
        setContentView(contentView);
        ((RelativeLayout) contentView.findViewById(R.id.rlShare)).setOnClickListener(clickListener);
        ((RelativeLayout) contentView.findViewById(R.id.rlDelete)).setOnClickListener(clickListener);
        ((RelativeLayout) contentView.findViewById(R.id.rlDetail)).setOnClickListener(clickListener);
        // Created last so it bundles everything the handlers need, and passing this lets them
        // reach activity and popupWindow through state.provider.
        this.actionHandler = new DeleteState(this, adapterPosition, track, visibility, this.callback, this.itemCache);
    }

}

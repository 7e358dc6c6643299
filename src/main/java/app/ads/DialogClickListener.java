/*
 * Routes clicks by a mode fixed at construction. Mode 0 dismisses an AppOpenDialog and then
 * notifies its listener, mode 1 shows a terms reminder toast, mode 2 cancels a NameDialog, and
 * mode 3 forwards to MyCreationActivity. Any other mode handles MergeActivity's back, save and
 * select buttons through its MergeState. Each target must have the type its mode expects, or the
 * cast throws.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.InitialScreens.TermConditionActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.merge.MergeActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select.SelectActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.dialog.NameDialog;
import app.merge.MergeConfirmListener;
import app.merge.MergeState;
import model.AudioFile;
import storage.AudioPath;

public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public DialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                AppOpenDialog dialog = (AppOpenDialog) target;
                // The dialog is dismissed before onAdClosed, so the flow that continues does not
                // find it still on screen.
                dialog.dismiss();
                dialog.listener.onAdClosed();
                return;
            }
            case 1: {
                Context context = (TermConditionActivity) target;
                Toast.makeText(context.getApplicationContext(), "Please check terms of condition",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                NameDialog dialog = (NameDialog) target;
                // onCancel fires before dismissal and only while the dialog is showing, so
                // repeated clicks do not cancel twice.
                if (dialog.isShowing()) {
                    NameDialog.NameDialogListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dialog.dismiss();
                }
                return;
            }
            case 3:
                ((MyCreationActivity) target).onClick(view);
                return;
            default: {
                MergeActivity activity = (MergeActivity) target;
                MergeState presenter = activity.mergePresenter;
                int id = view.getId();
                // Dispatches on the view id: back shows an interstitial, save asks for an output
                // name, and select opens the picker; other ids do nothing.
                if (id != R.id.back_view) {
                    if (id != R.id.save_view) {
                        if (id == R.id.select_audio_view) {
                            // 20003 is the request code the picker is started with for merging.
                            SelectActivity.launch(presenter.mergeView.getActivity(), 20003);
                        }
                    } else {
                        // Playback stops as soon as save is pressed, even if the save is then
                        // refused.
                        presenter.releasePlayer(presenter.current);
                        Bundle bundle = new Bundle();
                        if (!presenter.mergeView.isFinishing()) {
                            ArrayList<AudioFile> audioList = presenter.selected;
                            Context context;
                            int messageId;
                            // A merge needs at least two files and a save directory for request
                            // 10003. One selected file toasts select_merge_requires_two_audio, and
                            // two files with an empty directory toast common_save_failed.
                            if (audioList != null && audioList.size() > 1) {
                                if (!TextUtils.isEmpty(AudioPath.getSaveDirectory(10003))) {
                                    presenter.releasePlayer(presenter.current);
                                    Activity mergeActivity = presenter.mergeView.getActivity();
                                    ArrayList<AudioFile> selected = presenter.selected;
                                    Objects.requireNonNull(selected);
                                    // The first selected file's title becomes the default output
                                    // name, and MergeConfirmListener receives the confirmed name.
                                    String defaultName = selected.get(0).title;
                                    NameDialog nameDialog = new NameDialog(mergeActivity, defaultName);
                                    nameDialog.listener = new MergeConfirmListener(presenter);
                                    Window window = nameDialog.getWindow();
                                    Objects.requireNonNull(window);
                                    window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                                    nameDialog.show();
                                    return;
                                }
                                context = MusicEditorApplication.getAppContext();
                                messageId = R.string.common_save_failed;
                            } else {
                                context = MusicEditorApplication.getAppContext();
                                messageId = R.string.select_merge_requires_two_audio;
                            }
                            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // app.merge.AdClosedListener carries on once the interstitial closes.
                    InterstitialAds.showInterstitial(presenter.mergeView.getActivity(), new app.merge.AdClosedListener(presenter));
                }
                return;
            }
        }

    }
}

/*
 * Routes clicks by a mode fixed at construction. Mode 0 dismisses a Dialog, mode 1 calls cancel on
 * a w5.k0_2 target, mode 2 closes a TwoNameDialog together with its listener's task, and mode 3
 * forwards to MyCreationActivity. Mode 4 carries out the merge-item menu actions on
 * AudioListHolder. Any other mode makes the Language_Name_Activity synthesize its speech text to a
 * temp file and runs a delayed task behind a processing dialog. Each target must have the type its
 * mode expects, or the cast throws.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Language_Name_Activity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.ProcessingDialog;
import app.split.SplitSaveDialogListener;
import app.merge.MergeMoreController;
import mergeitem.MergeItemDialog;
import mergelist.AudioListHolder;
import model.AudioFile;
import app.dialogs.TwoNameDialog;
import storage.AudioPath;

public final class ClickDispatchListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ClickDispatchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }
            case 1: {
                w5.k0_2 webDialog = (w5.k0_2) target;
                webDialog.cancel();
                return;
            }
            case 2: {
                TwoNameDialog dialog = (TwoNameDialog) target;
                // Acts only while the dialog is showing, so a second click after dismissal does
                // nothing.
                if (dialog.isShowing()) {
                    TwoNameDialog.Listener listener = dialog.loadingDialog;
                    ((SplitSaveDialogListener) listener).task.dismiss();
                    dialog.dismiss();
                }
                return;
            }
            case 3:
                ((MyCreationActivity) target).onClick(view);
                return;
            case 4: {
                MergeItemDialog dialog = (MergeItemDialog) target;
                // Each menu action uses controller.start as the item's index. It moves or removes
                // that item through the listener's holder, dismisses the holder's popup only when
                // a listener exists, and always closes controller.view.
                MergeMoreController controller = dialog.controller;
                switch (view.getId()) {
                    case R.id.rlBottom: {
                        MergeMoreController.MergeMoreListener listener = controller.listener;
                        if (listener != null) {
                            int start = controller.start;
                            // Sends the item to index end - 1; with start 1 and end 5 it moves to
                            // 4.
                            int to = controller.end - 1;
                            AudioListHolder.MoreListener moreListener = (AudioListHolder.MoreListener) listener;
                            moreListener.holder.moveItem(start, to);
                            moreListener.holder.popup.dismiss();
                        }
                        controller.view.close();
                        break;
                    }
                    case R.id.rlDown: {
                        int start = controller.start;
                        int to = start + 1;
                        int end = controller.end;
                        // Clamps the target to end - 1: with start 4 and end 5, to becomes 5 and
                        // is then set back to 4, so the bottom item stays in place.
                        if (to >= end) {
                            to = end - 1;
                        }
                        MergeMoreController.MergeMoreListener listener = controller.listener;
                        if (listener != null) {
                            AudioListHolder.MoreListener moreListener = (AudioListHolder.MoreListener) listener;
                            moreListener.holder.moveItem(start, to);
                            moreListener.holder.popup.dismiss();
                        }
                        controller.view.close();
                        break;
                    }
                    case R.id.rlRemoveMerge: {
                        MergeMoreController.MergeMoreListener listener = controller.listener;
                        if (listener != null) {
                            int position = controller.start;
                            AudioListHolder.MoreListener moreListener = (AudioListHolder.MoreListener) listener;
                            AudioListHolder holder = moreListener.holder;
                            // items is a static list read through the class, shared by every
                            // holder; a null list skips the removal but still dismisses the popup.
                            ArrayList<AudioFile> audioList = AudioListHolder.items;
                            if (audioList != null) {
                                // remove throws IndexOutOfBoundsException if start lies outside
                                // the list.
                                AudioFile removed = audioList.remove(position);
                                // state 2 marks the audio that is currently playing
                                if (removed != null && removed.state == 2) {
                                    AudioListHolder.PlaybackListener playbackListener = holder.playbackListener;
                                    if (playbackListener != null) {
                                        playbackListener.stop(removed);
                                    }
                                }
                                // The list is refreshed and observers notified after removal,
                                // whether or not playback was stopped.
                                holder.refreshList();
                                holder.notifyListChanged();
                            }
                            moreListener.holder.popup.dismiss();
                        }
                        controller.view.close();
                        break;
                    }
                    case R.id.rlTop: {
                        MergeMoreController.MergeMoreListener listener = controller.listener;
                        if (listener != null) {
                            int start = controller.start;
                            AudioListHolder.MoreListener moreListener = (AudioListHolder.MoreListener) listener;
                            // Sends the item to index 0.
                            moreListener.holder.moveItem(start, 0);
                            moreListener.holder.popup.dismiss();
                        }
                        controller.view.close();
                        break;
                    }
                    case R.id.rlUp: {
                        int start = controller.start;
                        int to = 0;
                        // Clamps at the top: start 3 gives 2, and start 0 keeps 0, so the first
                        // item does not move.
                        if (start - 1 >= 0) {
                            to = start - 1;
                        }
                        MergeMoreController.MergeMoreListener listener = controller.listener;
                        if (listener != null) {
                            AudioListHolder.MoreListener moreListener = (AudioListHolder.MoreListener) listener;
                            moreListener.holder.moveItem(start, to);
                            moreListener.holder.popup.dismiss();
                        }
                        controller.view.close();
                        break;
                    }
                    // A tap on the root layout only closes the menu.
                    case R.id.root_layout:
                        controller.view.close();
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                Language_Name_Activity activity = (Language_Name_Activity) target;
                HashMap<String, String> params = new HashMap<>();
                // A single fixed temp path is used, so each click overwrites the previous
                // synthesis output.
                String path = AudioPath.getTempDir() + "/Tempnameringtone.mp3";
                try {
                    // createNewFile returns false when the file already exists, and an IOException
                    // is only printed, so synthesis goes ahead either way.
                    new File(path).createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.ringtoneName = path;
                // The speech text also serves as the utterance id passed with the request.
                params.put("utteranceId", activity.speechText);
                activity.ttsEngine.synthesizeToFile(activity.speechText, params, activity.ringtoneName);
                ProcessingDialog processingDialog = new ProcessingDialog(activity);
                processingDialog.setProcessing(true);
                // The dialog cannot be cancelled, which blocks input until the delayed task runs.
                processingDialog.setCancelable(false);
                processingDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                processingDialog.show();
                final Timer timer = new Timer();
                final TimerTask delayedTask = new com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.DelayedRingtoneTask(activity, processingDialog);
                // Runs DelayedRingtoneTask once, 3000 ms later, on the Timer's own background
                // thread rather than the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            delayedTask.run();
                        } finally {
                            // Cancelling in finally ends the Timer thread even if the task throws.
                            timer.cancel();
                        }
                    }
                }, 3000L);
                return;
            }
        }

    }
}

/*
 * Handles two kinds of click chosen by actionType, casting owner and target according to that
 * value. Type 0 treats them as a BottomSheetDialog and an Activity and quits the app; any other
 * value treats them as a VideoListAdapter and a VideoItem, opening the video in an external player
 * and falling back to the adapter's in-app listener.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;

import selector.VideoListAdapter;

import model.VideoItem;

public final class  DialogActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object owner;
    public final Object target;

    @Override
    public final void onClick(android.view.View view) {
        switch (actionType) {
            case 0: {
                // Close the dialog and quit the app
                ((BottomSheetDialog) owner).dismiss();
                ((Activity) target).finishAffinity();
                // System.exit ends the process, so the break below is never reached.
                System.exit(0);
                break;
            }

            default:{
                VideoListAdapter adapter = (VideoListAdapter) owner;
                VideoItem item = (VideoItem) target;

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(item.path), "video/*");
                    // Started from the application context, so it needs a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MusicEditorApplication.getAppContext().startActivity(intent);
                    VideoItem lastItem = adapter.currentVideo;
                    // Only after a successful launch is the previous current item moved from state
                    // 2 to state 1 and the list redrawn; the fallback path leaves it unchanged.
                    if (lastItem != null && lastItem.state == 2) {
                        lastItem.state = 1;
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    // No external player available: play the video inside the app
                    VideoListAdapter.VideoListener listener = adapter.listener;
                    if (listener != null) listener.playVideo(item);
                }
                // Runs after either path, so the clicked item becomes the adapter's current one
                // even when no listener was set.
                adapter.currentVideo = item;
                break;
            }
        }
    }


    public DialogActionClickListener(Object owner, int actionType, Object target) {
        this.actionType = actionType;
        this.owner = owner;
        this.target = target;
    }
}

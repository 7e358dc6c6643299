/*
 * Abstract screen that lists audio files for one editing feature, chosen by the subclass through
 * getActionKey and getActionCode. initUI builds the list, adapter and toolbar title, and initData
 * hands the key to ResultListPresenter to load the files. Deleting everything goes through
 * onDeleteAllAudioEvent, which empties the adapter and starts DeleteFilesTask with resultLauncher.
 * Per-file deletion from the confirm dialog goes through ActionClickListener mode 0. Leaving the
 * screen waits for an interstitial ad to close, and pausing releases the adapter's player.
 */
package app.audiolist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.ads.InterstitialAds;
import app.ads.ActionClickListener;
import app.ads.NativeAdLoader2;
import app.audiolist.adapter.AudioListAdapter;
import base.BaseActivity;
import clicks.ClickHandler;
import bus.EventBusHelper;
import app.events.DeleteAllAudioEvent;
import app.events.DeleteAudioEvent;
import app.items.AudioItemListener;
import app.launcher.ResultLauncherCallback;
import app.media.MediaLauncherCallback;
import model.AudioFile;
import app.tasks.DeleteFilesTask;
import app.ui.delete.ResultListPresenter;

import audio.util.AudioUtils;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Silences lint's constant check, which flags raw ints passed where named constants are expected,
 * such as the literal 0 duration given to Toast.makeText.
 */
@SuppressLint("WrongConstant")
public abstract class AudioListActivity
        extends BaseActivity
        implements ResultListView {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * cannot serve as a case label.
     */
    public static final int defaultCode;

    public ImageView saveView;
    public RecyclerView recyclerView;
    public AudioListAdapter adapter;
    public LinearLayout emptyLayout, loadingLayout;

    /**
     * Both launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult before the activity reaches STARTED. This one goes to
     * DeleteFilesTask; mediaLauncher goes to the adapter.
     */
    public final ActivityResultLauncher<IntentSenderRequest> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultLauncherCallback(this));
    public final ActivityResultLauncher<IntentSenderRequest> mediaLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MediaLauncherCallback(this));

    static {
        defaultCode = 0;
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.fragment_audio_list);

        NativeAdLoader2 holder = new NativeAdLoader2(this);
        holder.loadNativeAdByMode((ViewGroup) findViewById(R.id.nativeAd));
        recyclerView = (RecyclerView) findViewById(R.id.audio_list_view);
        AudioListAdapter adapter = new AudioListAdapter(this, mediaLauncher);
        this.adapter = adapter;

        adapter.itemListener = new AudioItemListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        // Case order has no effect. For example, 10002 gives "Trim Audios", while a code with no
        // case, such as 40001, falls to default and gets the four-letter text "null", not a null
        // reference.
        String title;
        switch (getActionCode()) {
            case 10002:
                title = "Trim Audios";
                break;
            case 10003:
                title = "Merge Audios";
                break;
            case 10004:
                title = "Converter Audios";
                break;
            case 10005:
                title = "Video To Audio";
                break;
            case 10006:
                title = "Mix Audios";
                break;
            case 10007:
                title = "Compress Audios";
                break;
            case 10008:
                title = "Tag Edit Audios";
                break;
            case 10009:
                title = "Split Audios";
                break;
            case 10010:
                title = "Reverse Audios";
                break;
            case 10011:
                title = "Speed Audios";
                break;
            default:
                title = "null";
                break;
            case 10012:
                title = "Remove Audios";
                break;
            case 10013:
                title = "Muted Audios";
                break;
            case 10014:
                title = "Volume Booster Audios";
                break;
            case 30000001:
                title = "Name Ringtone";
                break;
            case 30001:
                title = "Voice Change Audios";
                break;
        }
        AudioUtils.setupToolbar(this, title, true);

        saveView = findViewById(R.id.save_view);
        saveView.setImageResource(R.drawable.ic_delete_home);
        // This is app.ads.ActionClickListener: the single-type import at the top shadows the
        // same-named class in this package, which is why the delete dialog below names that one in
        // full.
        saveView.setOnClickListener(new app.ads.ActionClickListener(4, this));
    }

    @Override
    public final void initData() {
        new ResultListPresenter(this, getActionKey()).loader.execute();
    }

    public abstract String getActionKey();

    public abstract int getActionCode();

    @Override
    public final void onBackPressed() {
        // System back navigation runs only inside onAdClosed, so the screen stays until the
        // interstitial is dismissed; the adapter is then cleared and each remaining row reset to
        // state 1 and unselected.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public final void onAdClosed() {
                AudioListActivity.super.onBackPressed();
                AudioListActivity audioListSharedActivity = AudioListActivity.this;
                AudioListAdapter audioListAdapter = audioListSharedActivity.adapter;
                audioListAdapter.clearItems();
                AudioListAdapter audioListAdapter2 = audioListSharedActivity.adapter;
                for (int i = 0; i < audioListAdapter2.getItemCount(); i++) {
                    audioListAdapter2.getItem(i).state = 1;
                    audioListAdapter2.getItem(i).selected = false;
                }
                ArrayList<AudioFile> arrayList = AudioListAdapter.audioFiles;
                audioListAdapter2.notifyItemsChanged();
            }
        });
    }

    @Override
    public final void onPause() {
        AudioListAdapter audioListAdapter = this.adapter;
        // Released before super.onPause so playback does not continue once the screen leaves the
        // foreground.
        audioListAdapter.releasePlayer(audioListAdapter.player);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAudioEvent(DeleteAudioEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAllAudioEvent(DeleteAllAudioEvent event) {
        // The action code filter keeps screens for other features from acting on the event; a null
        // event is ignored. DeleteAllClickListener also calls this method directly.
        if (event != null && event.actionCode == getActionCode()) {
            AudioListAdapter adapter = this.adapter;
            List<AudioFile> items = adapter.items;
            adapter.clearItems();
            // A present list is emptied in place, so every holder of that same reference sees it
            // empty; a null list is replaced by a new one so later reads find a list.
            if (items != null) {
                items.clear();
            } else {
                adapter.items = new ArrayList<>();
            }
            adapter.notifyItemsChanged();
            // Rows are cleared before the task starts, so the screen shows empty at once, whatever
            // the task later reports through resultLauncher.
            new DeleteFilesTask(getActionKey(), resultLauncher).execute();
            // Only on API level 28 exactly does the screen confirm with a short toast and leave;
            // on other levels it stays on the emptied list.
            if (Build.VERSION.SDK_INT == 28) {
                Toast.makeText(this, "Delete Success", 0).show();
                onBackPressed();
            }
        }
    }


    public void handleDeleteConfirmation(View view) {
        Dialog dialog = new Dialog(this);
        // ColorDrawable(0) is fully transparent, so only dialog_bg, set on the decor view, shows
        // behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_delete);
        dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
        dialog.show();


            // Mode 0 of app.audiolist.ActionClickListener deletes every file in the adapter's list
            // and then dismisses this dialog.
            dialog.findViewById(R.id.ok_view_delete).setOnClickListener(new app.audiolist.ActionClickListener(this, 0, dialog));
            dialog.findViewById(R.id.cancel_view_delete).setOnClickListener(new ClickHandler(1, dialog));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone, so no handler touches a destroyed view.
        EventBusHelper.unregister(this);
    }


}

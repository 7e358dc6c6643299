/*
 * Shows the audio files chosen for merging in a reorderable list and lets the user preview them
 * one at a time. initData builds a MergeState presenter from the "AUDIO_LIST" intent extra and
 * hands the files back through this activity's setItems. That path needs the adapter, so initUI
 * must already have run. The RecyclerView is fed through a MergeDragDropManager wrapper so rows
 * can be dragged, and a state listener swaps between the list and an empty layout. Later
 * selections arrive as event bus events and are appended to the same shared list. Leaving the
 * screen always passes through an interstitial ad before finish.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.merge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DialogClickListener;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader2;

import base.BaseActivity;

import bus.EventBusHelper;

import kotlin.jvm.internal.Intrinsics;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import dragdrop.MergeDragDropManager;
import dragdrop.WrappedAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;

import mergeevent.MergeSelectAudioEvent;

import mergelist.AudioListHolder;

import app.merge.PlayerListener;
import app.merge.MergeState;

import mergeview.MergeView;

import model.AudioFile;

import org.greenrobot.eventbus.ThreadMode;

import app.player.AudioPlayer;

import audio.util.AudioUtils;

@SuppressLint("WrongConstant")
public final class MergeActivity extends BaseActivity implements MergeView {
    public static final int DEFAULT_POSITION = 0;
    public LinearLayout emptyLayout;
    /**
     * Holds the selected list, the current file and the player, and is created in initData; every
     * accessor below throws if it is read before then.
     */
    public MergeState mergePresenter;
    public MergeDragDropManager mergeListDragDropManager;
    public AudioListHolder mergeListAdapter;
    public RecyclerView mergeListView;
    /**
     * Receives row callbacks from AudioListHolder and forwards them to the presenter's player
     * handling.
     */
    public final AudioListHolder.ItemListener mergeItemListener = new AudioListHolder.ItemListener() {
        @Override
        public final void onItemRemoved(AudioFile info) {
            MergeState mergePresenter = MergeActivity.this.mergePresenter;
            if (mergePresenter != null) {
                mergePresenter.releasePlayer(info);
            } else {
                // The call throws UninitializedPropertyAccessException, so the following throw
                // null is never reached; the same pattern recurs throughout.
                Intrinsics.throwUninitializedPropertyAccessException("mergePresenter");
                throw null;
            }
        }

        @Override
        public final void onItemSelected(AudioFile info) {
            // A null selection is ignored and leaves the current file and player untouched.
            if (info != null) {
                MergeState mergePresenter = MergeActivity.this.mergePresenter;
                if (mergePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mergePresenter");
                    throw null;
                }
                // The previously current file is released before the switch, so the old selection
                // does not keep its player.
                AudioFile previous = mergePresenter.current;
                if (previous != null) {
                    mergePresenter.releasePlayer(previous);
                }
                mergePresenter.current = info;
                // State 2 marks the new selection, while initData gives every loaded file state 1.
                info.state = 2;
                // The list is redrawn so the changed state shows on the rows.
                mergePresenter.mergeView.refreshList();
                // Any player still held by the presenter is released before being replaced, so
                // this path never leaves an old player prepared.
                AudioPlayer oldPlayer = mergePresenter.player;
                if (oldPlayer != null) {
                    oldPlayer.release();
                }
                // a fresh player for the newly selected item
                AudioPlayer audioPlayer = new AudioPlayer();
                mergePresenter.player = audioPlayer;
                audioPlayer.path = info.path;
                audioPlayer.callback = new PlayerListener(mergePresenter);
                // prepare is called last, after path and callback are both in place on the new
                // player.
                audioPlayer.prepare();
            }
        }
    };
    /**
     * Toggles between the list and the empty layout; both views are only set in initUI, so calling
     * this earlier throws.
     */
    public final AudioListHolder.StateListener mergeStateListener = new AudioListHolder.StateListener() {
        @Override
        public final void showEmptyState() {
            View view = MergeActivity.this.mergeListView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mergeListView");
                throw null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the list and the empty
            // layout is shown.
            view.setVisibility(8);
            MergeActivity mergeActivity = MergeActivity.this;
            LinearLayout linearLayout = mergeActivity.emptyLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyLayout");
                throw null;
            }
        }

        @Override
        public final void showList() {
            View view = MergeActivity.this.mergeListView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mergeListView");
                throw null;
            }
            view.setVisibility(0);
            MergeActivity mergeActivity = MergeActivity.this;
            LinearLayout linearLayout = mergeActivity.emptyLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyLayout");
                throw null;
            }
        }
    };
    /**
     * One listener instance serves the back, save and select buttons set up in initUI.
     */
    public final DialogClickListener clickListener = new DialogClickListener(4, this);

    @Override
    public final void appendItems(ArrayList<AudioFile> files) {
        AudioListHolder audioListHolder = this.mergeListAdapter;
        if (audioListHolder != null) {
            ArrayList<AudioFile> list = AudioListHolder.items;
            // If no list was ever set, a new one is created so the addAll below has a target.
            if (list == null) {
                list = new ArrayList<>();
                AudioListHolder.items = list;
            }
            list.addAll(files);
            audioListHolder.notifyDataSetChanged();
            audioListHolder.updateViewState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mergeListAdapter");
        throw null;
    }

    @Override
    public final void setItems(ArrayList<AudioFile> files) {
        AudioListHolder audioListHolder = this.mergeListAdapter;
        if (audioListHolder != null) {
            AudioListHolder.items = files;
            audioListHolder.notifyDataSetChanged();
            audioListHolder.updateViewState();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mergeListAdapter");
            throw null;
        }
    }

    @Override
    public final void initData() {
        // The presenter keeps this activity as its MergeView, so its setItems and doFinish calls
        // come back to the methods here.
        MergeState mergePresenter = new MergeState((MergeView) this);
        this.mergePresenter = mergePresenter;
        Intent intentValue = getIntent();
        // With no intent there is nothing to merge, and doFinish leaves through onBackPressed,
        // which shows the ad and then finishes.
        if (intentValue == null) {
            mergePresenter.mergeView.doFinish();
        } else {
            // Unchecked cast of the serialized extra; if the extra is missing, selected is null
            // and the else branch finishes the screen.
            mergePresenter.selected = (ArrayList) intentValue.getSerializableExtra("AUDIO_LIST");
            ArrayList<AudioFile> arrayList = mergePresenter.selected;
            // Example: one file gets state 1 and is shown; an empty or missing list finishes the
            // screen instead.
            if (arrayList != null && arrayList.size() > 0) {
                ArrayList<AudioFile> arrayList2 = mergePresenter.selected;
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((AudioFile) it.next()).state = 1;
                    }
                }
                MergeView mergeView = mergePresenter.mergeView;
                ArrayList<AudioFile> arrayList3 = mergePresenter.selected;
                Intrinsics.checkNotNull(arrayList3);
                // setItems needs mergeListAdapter, so this throws unless initUI has already
                // created it.
                mergeView.setItems(arrayList3);
            } else {
                mergePresenter.mergeView.doFinish();
            }
        }
        // Registration happens even on the finishing paths above; onDestroy unregisters it.
        EventBusHelper.register(this);
    }

    @Override
    public final void initUI() {
        // The layout must be set first, or every findViewById below returns null and the non-null
        // checks throw.
        setContentView(R.layout.activity_merge);
        NativeAdLoader2 nativeAdLoader = new NativeAdLoader2(this);
        View viewByInt = findViewById(R.id.nativeAd);
        Intrinsics.checkNotNullExpressionValue(viewByInt, "findViewById(R.id.nativeAd)");
        nativeAdLoader.loadNativeAdByMode((ViewGroup) viewByInt);
        View viewByInt2 = findViewById(R.id.back_view);
        Intrinsics.checkNotNullExpressionValue(viewByInt2, "findViewById(R.id.back_view)");
        ((ImageView) viewByInt2).setOnClickListener(this.clickListener);
        View viewByInt3 = findViewById(R.id.save_view);
        Intrinsics.checkNotNullExpressionValue(viewByInt3, "findViewById(R.id.save_view)");
        ((ImageView) viewByInt3).setOnClickListener(this.clickListener);
        View viewByInt4 = findViewById(R.id.merge_list_view);
        Intrinsics.checkNotNullExpressionValue(viewByInt4, "findViewById(R.id.merge_list_view)");
        RecyclerView recyclerView = (RecyclerView) viewByInt4;
        this.mergeListView = recyclerView;
        // A LinearLayoutManager with only a context lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mergeListDragDropManager = new MergeDragDropManager();
        AudioListHolder audioListHolder = new AudioListHolder(this);
        this.mergeListAdapter = audioListHolder;
        audioListHolder.stateListener = this.mergeStateListener;
        audioListHolder.itemListener = this.mergeItemListener;
        MergeDragDropManager mergeDragDropManager = this.mergeListDragDropManager;
        if (mergeDragDropManager != null) {
            // The RecyclerView gets the wrapped adapter, not audioListHolder itself, so the drag
            // manager sits between the list and the data.
            WrappedAdapter wrappedAdapterCreateWrappedAdapter = mergeDragDropManager.createWrappedAdapter(audioListHolder);
            RecyclerView recyclerView2 = this.mergeListView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mergeListView");
                throw null;
            }
            recyclerView2.setAdapter(wrappedAdapterCreateWrappedAdapter);
            MergeDragDropManager mergeDragDropManager2 = this.mergeListDragDropManager;
            if (mergeDragDropManager2 != null) {
                RecyclerView recyclerView3 = this.mergeListView;
                if (recyclerView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mergeListView");
                    throw null;
                }
                // The manager is attached only after the wrapped adapter is installed on the same
                // view.
                mergeDragDropManager2.attachRecyclerView(recyclerView3);
                View viewByInt5 = findViewById(R.id.empty_layout);
                Intrinsics.checkNotNullExpressionValue(viewByInt5, "findViewById(R.id.empty_layout)");
                this.emptyLayout = (LinearLayout) viewByInt5;
                View viewByInt6 = findViewById(R.id.select_audio_view);
                Intrinsics.checkNotNullExpressionValue(viewByInt6, "findViewById(R.id.select_audio_view)");
                ((ImageView) viewByInt6).setOnClickListener(this.clickListener);
                AudioUtils.setupToolbar(this, getString(R.string.main_merge_audio), true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mergeListDragDropManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mergeListDragDropManager");
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMergeSelectAudioEvent(MergeSelectAudioEvent mergeSelectAudioEvent) {
        Intrinsics.checkNotNullParameter(mergeSelectAudioEvent, "mergeSelectAudioEvent");
        MergeState mergePresenter = this.mergePresenter;
        if (mergePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mergePresenter");
            throw null;
        }
        ArrayList<AudioFile> audios = mergeSelectAudioEvent.audios;
        if (audios != null && audios.size() > 0) {
            MergeView mergeView = mergePresenter.mergeView;
            mergeView.appendItems(audios);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MergeState mergePresenter = this.mergePresenter;
        if (mergePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mergePresenter");
            throw null;
        }
        // Passes the current file even when it is null; what happens then is up to releasePlayer.
        mergePresenter.releasePlayer(mergePresenter.current);
        MergeDragDropManager mergeDragDropManager = this.mergeListDragDropManager;
        if (mergeDragDropManager != null) {
            // Item moves are disabled while paused. onResume turns them back on.
            mergeDragDropManager.setItemMoveEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mergeListDragDropManager");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MergeDragDropManager mergeDragDropManager = this.mergeListDragDropManager;
        // Unlike the other accessors, this checks for null and skips instead of throwing.
        if (mergeDragDropManager != null) {
            mergeDragDropManager.setItemMoveEnabled(true);
        }
    }

    @Override
    public final void refreshList() {
        RecyclerView.Adapter<?> adapter = this.mergeListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mergeListAdapter");
            throw null;
        }
    }

    @Override
    public final void doFinish() {
        // Finishing goes through onBackPressed, so presenter-driven exits also show the
        // interstitial.
        onBackPressed();
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only a successful result for this request code redraws the
        // list.
        if (requestCode == 9000 && resultCode == -1) {
            if (data != null) {
                data.getStringExtra("temp path");
            }
            RecyclerView.Adapter<?> adapter = this.mergeListAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mergeListAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // finish runs only inside the ad's closed callback, not directly here.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdClosedListener() {
            @Override
            public final void onAdClosed() {
                MergeActivity.this.finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity.
        EventBusHelper.unregister(this);
        MergeDragDropManager mergeDragDropManager = this.mergeListDragDropManager;
        if (mergeDragDropManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mergeListDragDropManager");
            throw null;
        }
        // The drag manager is released and then the adapter is detached from the RecyclerView,
        // dropping the view's hold on it.
        mergeDragDropManager.release();
        RecyclerView recyclerView = this.mergeListView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mergeListView");
            throw null;
        }
    }
}

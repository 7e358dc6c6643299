/*
 * Picker screen for choosing audio or video files, which hands the choice on according to the FROM
 * code. launch stores that code in the intent; initData copies it into presenter.action, builds a
 * single-page pager holding either VideoListFragment (10005, 20005) or SelectFragment, and for
 * 10003, 20003, 10006 and 20006 shows the next button and the selected-files bar. The current
 * selection lives in the PlaylistManager singleton, which is cleared on entry and again in
 * onDestroy. initUI must run before initData, since initData uses titleView, saveView,
 * audioSelectedLayout and pagerAdapter, which are set there. Each SelectionEvent refreshes the
 * selected-count label.
 */
package com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import selector.CategoryPagerAdapter;

import app.ads.InterstitialAds;

import audio.list.AudioListEvent;

import base.BaseActivity;

import bus.EventBusHelper;

import com.google.android.material.tabs.TabLayout;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.merge.MergeActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.mix.MixActivity;

import org.greenrobot.eventbus.Subscribe;

import mergeevent.MergeSelectAudioEvent;

import model.AudioFile;

import fragments.SelectFragment;
import pickers.AudioSelectedFragment;
import pickers.SelectorView;
import fragments.VideoListFragment;

import app.playlist.PlaylistManager;

import selection.SelectionEvent;

import selector.ExitListener;
import selector.MergeNoSelectionTask;
import selector.MergeTwoTask;
import selector.SelectPresenter;

import audio.util.AudioUtils;

import java.util.ArrayList;
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("WrongConstant")
public class SelectActivity extends BaseActivity implements SelectorView {
    public SelectPresenter presenter;

    public TextView titleView;
    public ImageView saveView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public CategoryPagerAdapter pagerAdapter;
    public RelativeLayout audioSelectedLayout;

    /**
     * from becomes the FROM extra read by initData and initUI; passing 10001 makes the screen
     * close at once.
     */
    public static void launch(Activity activity, int from) {
        Intent intent = new Intent(activity, SelectActivity.class);
        intent.putExtra("FROM", from);
        activity.startActivity(intent);
    }

    @Override
    public final void initData() {
        presenter = new SelectPresenter(this);
        Intent intent = getIntent();
        // presenter.action is assigned inside the condition, so it is set only when an intent
        // exists. A missing FROM extra reads as 10001 and, like an explicit 10001, sends the user
        // back through the interstitial; the bus registration below still runs in both cases.
        if (null == intent || 10001 == (presenter.action = intent.getIntExtra("FROM", 10001))) {
            onBackPressed();
        } else {
            // Picks left over from an earlier visit are dropped, so the count starts at zero.
            ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
            if (items != null) {
                items.clear();
            }
            // Only these four multi-select codes show the next button and the selected-files bar;
            // any other code leaves them as the layout defines them.
            if (10003 == presenter.action || 20003 == presenter.action
                || 10006 == presenter.action || 20006 == presenter.action) {
                String nextText = String.format(getString(R.string.select_audio_next), PlaylistManager.getInstance().getCount());
                saveView.setVisibility(View.VISIBLE);
                audioSelectedLayout.setVisibility(View.VISIBLE);
            }

            ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment fragment;
            // Video codes get VideoListFragment and the video title; any other code, such as
            // 20010, gets SelectFragment and the audio title.
            if (10005 == presenter.action || 20005 == presenter.action) {
                String videoTitle = MusicEditorApplication.getAppContext().getString(R.string.select_video_title);
                titleView.setText(videoTitle);
                fragment = new VideoListFragment();
            } else {
                String audioTitle = MusicEditorApplication.getAppContext().getString(R.string.select_audio_title);
                titleView.setText(audioTitle);
                fragment = new SelectFragment();
            }
            Bundle bundle = new Bundle();
            // The fragment receives the same action code under the FROM key.
            bundle.putInt("FROM", presenter.action);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            // The pager holds exactly one page; notifyDataSetChanged makes the adapter pick up the
            // new list, and setupWithViewPager then builds the tabs from it.
            pagerAdapter.fragments = fragments;
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setupWithViewPager(viewPager);
        }

        EventBusHelper.register(this);
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_select);

        ImageView backView = findViewById(R.id.back_view);
        backView.setOnClickListener(clickListener);
        titleView = findViewById(R.id.title_view);
        saveView = findViewById(R.id.save_view);
        saveView.setOnClickListener(clickListener);

        tabLayout = findViewById(R.id.smart_tab_layout);
        viewPager = findViewById(R.id.select_view_pager);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        audioSelectedLayout = findViewById(R.id.audio_selected_layout);

        // The toolbar's last argument is true only for 10003 and 10006; it is read from the intent
        // because presenter.action is set later, in initData.
        int actionBar = getIntent().getIntExtra("FROM", 10001);
        AudioUtils.setupToolbar(SelectActivity.this, "", actionBar == 10003 || actionBar == 10006);
    }

    @Override
    public final void onBackPressed() {
        // The activity closes only through the callback passed to the interstitial.
        InterstitialAds.showInterstitial(this, super::onBackPressed);
    }

    public final View.OnClickListener clickListener = v -> {
        int id = v.getId();
        if (id == R.id.back_view) {
            // The back arrow leaves through ExitListener, once the interstitial is done with it.
            InterstitialAds.showInterstitial((SelectActivity) presenter.activity, new ExitListener(presenter));
        } else if (id == R.id.save_view) {
            // Validation comes first: 10003, 10006 and 20006 need at least two picks, 20003 needs
            // at least one, and any other code makes the button do nothing. For example, one pick
            // under 10006 passes the empty check, fails count < 2 and shows the two-audio toast,
            // while one pick under 20003 goes straight on.
            int action = presenter.action;
            // Each warning toast is shown at most once until its timer task runs three seconds later
            if (10003 == action) {
                if (PlaylistManager.getInstance().getCount() <= 0) {
                    if (presenter.canShowNoSelectionToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_no_audio_selected, Toast.LENGTH_SHORT).show();
                        presenter.canShowNoSelectionToast = false;
                        new Timer().schedule(new MergeNoSelectionTask(presenter), 3000L);
                    }
                    return;
                }
                if (PlaylistManager.getInstance().getCount() <= 1) {
                    if (presenter.canShowTwoAudioToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_merge_requires_two_audio, Toast.LENGTH_SHORT).show();
                        presenter.canShowTwoAudioToast = false;
                        new Timer().schedule(new MergeTwoTask(presenter), 3000L);
                    }
                    return;
                }
            } else if (20003 == action) {
                if (PlaylistManager.getInstance().getCount() <= 0) {
                    if (presenter.canShowNoSelectionToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_no_audio_selected, Toast.LENGTH_SHORT).show();
                        presenter.canShowNoSelectionToast = false;
                        new Timer().schedule(new MergeNoSelectionTask(presenter), 3000L);
                    }
                    return;
                }
            } else if (10006 == action) {
                if (PlaylistManager.getInstance().getCount() <= 0) {
                    if (presenter.canShowNoSelectionToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_no_audio_selected, Toast.LENGTH_SHORT).show();
                        presenter.canShowNoSelectionToast = false;
                        new Timer().schedule(new MergeNoSelectionTask(presenter), 3000L);
                    }
                    return;
                }
                if (PlaylistManager.getInstance().getCount() < 2) {
                    if (presenter.canShowTwoAudioToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_merge_requires_two_audio, Toast.LENGTH_SHORT).show();
                        presenter.canShowTwoAudioToast = false;
                        new Timer().schedule(new MergeTwoTask(presenter), 3000L);
                    }
                    return;
                }
            } else {
                if (20006 != action) {
                    return;
                }
                if (PlaylistManager.getInstance().getCount() <= 0) {
                    if (presenter.canShowNoSelectionToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_no_audio_selected, Toast.LENGTH_SHORT).show();
                        presenter.canShowNoSelectionToast = false;
                        new Timer().schedule(new MergeNoSelectionTask(presenter), 3000L);
                    }
                    return;
                }
                if (PlaylistManager.getInstance().getCount() < 2) {
                    if (presenter.canShowTwoAudioToast) {
                        Toast.makeText(MusicEditorApplication.getAppContext(), R.string.select_merge_requires_two_audio, Toast.LENGTH_SHORT).show();
                        presenter.canShowTwoAudioToast = false;
                        new Timer().schedule(new MergeTwoTask(presenter), 3000L);
                    }
                    return;
                }
            }

            // Each branch copies the selection into a new list, so clearing the singleton in
            // onDestroy does not empty what was passed on. 10003 and 10006 open the merge or mix
            // screen with the list as AUDIO_LIST, while 20003 and 20006 post it as an event; the
            // picker then closes through onBackPressed and its interstitial.
            if (10003 == action) {
                ArrayList<AudioFile> list = new ArrayList<>();
                list.addAll(PlaylistManager.getInstance().items);
                Activity activity = (SelectActivity) presenter.activity;
                Intent intent = new Intent(activity, MergeActivity.class);
                intent.putExtra("AUDIO_LIST", list);
                activity.startActivity(intent);
            } else if (20003 == action) {
                ArrayList<AudioFile> list = new ArrayList<>();
                list.addAll(PlaylistManager.getInstance().items);
                new MergeSelectAudioEvent(list).send();
            } else if (10006 == action) {
                ArrayList<AudioFile> list = new ArrayList<>();
                list.addAll(PlaylistManager.getInstance().items);
                Activity activity = (SelectActivity) presenter.activity;
                Intent intent = new Intent(activity, MixActivity.class);
                intent.putExtra("AUDIO_LIST", list);
                activity.startActivity(intent);
            } else {
                if (20006 != action) {
                    return;
                }
                ArrayList<AudioFile> list = new ArrayList<>();
                list.addAll(PlaylistManager.getInstance().items);
                new AudioListEvent(list).send();
            }
            ((SelectActivity) presenter.activity).onBackPressed();
        }
    };

    @Override
    public final void onDestroy() {
        // Unregisters to match initData and clears the shared selection, so the next picker
        // session starts empty.
        super.onDestroy();

        EventBusHelper.unregister(this);

        ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Each selection change, delivered on the main thread, makes sure the selected-files fragment
     * exists and then rewrites its count label from the current PlaylistManager count; with three
     * picks, for example, the next-button text is formatted with 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAudioEvent(SelectionEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (null != fragmentManager) {
            // The selected-files fragment is added once, found again by its tag.
            // commitAllowingStateLoss avoids the exception a commit would throw after state has
            // been saved, and creates the fragment's view before the count label is set below.
            Fragment fragment = fragmentManager.findFragmentByTag("AUDIO_SELECTED_FRAGMENT");
            if (null == fragment) {
                fragment = new AudioSelectedFragment();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.audio_selected_layout, fragment, "AUDIO_SELECTED_FRAGMENT");
                ft.commitNowAllowingStateLoss();
            }
        }
        AudioSelectedFragment.selectedNumberView.setText(String.format(getString(R.string.select_audio_next), PlaylistManager.getInstance().getCount()));
    }

}

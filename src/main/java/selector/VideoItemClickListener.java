/*
 * Acts on a tap on a video row according to the controller's code. Code 10005 starts
 * VideoToAudioActivity with the video as the "VIDEO" extra, and code 20005 sends a
 * VideoSelectEvent and calls onBackPressed on the host activity. After either one, the host
 * VideoListFragment is refreshed; any other code does nothing. The video is looked up at tap time,
 * using the position captured when the row was bound.
 */
package selector;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.video.VideoToAudioActivity;

import java.util.List;

import fragments.VideoListFragment;
import fragments.VideoListFragmentHost;

import model.VideoItem;

import controllers.VideoSelectController;

import videoevents.VideoSelectEvent;

/**
 * Opens or hands on the tapped video, depending on the controller's code.
 */
public final class VideoItemClickListener implements View.OnClickListener{
    public final VideoListAdapter.VideoViewHolder holder;
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view){
       VideoListAdapter adapter=this.adapter;
        RecyclerView.ViewHolder holder=this.holder;
        int position=this.position;
        ListHost listHost =adapter.host;
        View view1 = holder.itemView;
        // The adapter's host is the VideoListFragmentHost taken by VideoListAdapter's constructor,
        // and it leads to the fragment and its controller.
        VideoListFragment fragment = ((VideoListFragmentHost)listHost).fragment;
        VideoSelectController controller = fragment.controller;
        VideoItem video;
        // The video comes from the fragment's videoAdapter, not from this listener's adapter. The
        // bind-time position must still be valid there, or get throws IndexOutOfBoundsException.
        List<VideoItem> videos = fragment.videoAdapter.videos;
        if(videos == null){
            video = null;
        } else {
            video = videos.get(position);
        }
        if (video != null) {
            switch (controller.code){
                case 10005: {
                    // requireContext throws IllegalStateException if the host fragment is no
                    // longer attached.
                    Context context= ((Fragment)controller.host).requireContext();
                    Intent intent=new Intent(context, VideoToAudioActivity.class);
                    intent.putExtra("VIDEO",video);
                    context.startActivity(intent);
                    break;
                }
                case 20005:{
                    VideoSelectEvent event=new VideoSelectEvent(video);
                    event.send();
                    // The re-picked video goes back to the tool that asked, so the picker closes.
                    ((Fragment) controller.host).requireActivity().onBackPressed();
                   break;
                }
                // Returns before the refresh below.
                default:
                    return;
            }
            ((VideoListFragment) controller.host).refresh();
        }
    }
}

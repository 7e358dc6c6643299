/*
 * Binds the picker's video rows. Each row shows a center-cropped cover loaded from the video's
 * path, its title and formatted duration, and a play icon or playing animation chosen by the
 * video's state. Every row wires three taps: the play icon to DialogActionClickListener with code
 * 1, the playing animation to VideoSelectClickListener, which hands the video to the controller,
 * and the row to VideoItemClickListener, which acts by the controller's code. The videos list and
 * listener are assigned from outside.
 */
package selector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import time.TimeFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.splash.DialogActionClickListener;

import java.util.List;

import fragments.VideoListFragmentHost;

import model.VideoItem;

import com.bumptech.glide.request.RequestOptions;

@SuppressLint("WrongConstant")
public final class VideoListAdapter extends RecyclerView.Adapter{
    /**
     * Typed as ListHost but set only from the constructor's VideoListFragmentHost, which
     * VideoItemClickListener casts back.
     */
    public final ListHost host;
    public VideoListener listener;

    public VideoListAdapter(Context context, VideoListFragmentHost host){
        LayoutInflater inflater = LayoutInflater.from(context);
        this.host = host;
    }

    @Override
    public final int getItemCount(){
        // videos must be assigned before the list is attached, since the count reads it directly.
        return videos.size();
    }

    public List<VideoItem> videos;
    public VideoItem currentVideo;

    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VideoViewHolder(inflater.inflate(R.layout.select_video_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        VideoViewHolder audioViewHolder = (VideoViewHolder) viewHolder;
        VideoItem audio=videos.get(position);
        Glide.with(MusicEditorApplication.getAppContext()).load(audio.path).
                apply(new RequestOptions().centerCrop()).
                into(audioViewHolder.coverView);
        audioViewHolder.titleView.setText(audio.title);
        audioViewHolder.descriptionView.setText(TimeFormatter.format(audio.duration));
        // States 1 and 2 choose which of the two controls shows. Any other state leaves both as
        // the recycled holder had them.
        int state=audio.state;
        if (state == 1){
            audioViewHolder.playView.setVisibility(View.VISIBLE);
            audioViewHolder.playingView.setVisibility(View.GONE);
        }else if (state == 2){
            audioViewHolder.playView.setVisibility(View.GONE);
            audioViewHolder.playingView.setVisibility(View.VISIBLE);
        }
        audioViewHolder.playView.setOnClickListener(new DialogActionClickListener(this,1,audio));
        audioViewHolder.playingView.setOnClickListener(new VideoSelectClickListener(this,audio));
        // The row listener captures this bind position and uses it later to look the video up
        // again.
        audioViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this,audioViewHolder,position));
    }

    /**
     * When set, VideoSelectClickListener casts it to VideoListFragmentListener to reach the
     * fragment's controller.
     */
    public interface VideoListener{
        void playVideo(VideoItem item);

    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder{
        public ImageView coverView,playView;
        public TextView titleView;
        public TextView descriptionView;
        public LottieAnimationView playingView;

        public VideoViewHolder(View itemView){
            super(itemView);
            coverView = itemView.findViewById(R.id.cover_view);
            titleView = itemView.findViewById(R.id.title_view);
            // Marking the text views selected lets them scroll when their layout uses marquee
            // ellipsizing.
            titleView.setSelected(true);
            descriptionView = itemView.findViewById(R.id.description_view);
            descriptionView.setSelected(true);
            playView = itemView.findViewById(R.id.play_view);
            playingView = itemView.findViewById(R.id.playing_view);
        }
    }
}

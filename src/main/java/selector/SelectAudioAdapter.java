/*
 * Binds the picker's audio rows. Each titled row shows a cover, title and formatted duration, a
 * tick image in the multi-select modes, and play or playing controls chosen by the audio's state.
 * Taps go to three listeners: the row to SelectClickListener, the play icon to
 * SingleSelectClickListener and the playing animation to ActionClickListener. The
 * SelectFragmentListener passed in is stored as a SelectAudioListener, and the click handlers cast
 * it back to reach the fragment's controller. The audios list is assigned from outside, and a null
 * list counts as empty.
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

import app.audiolist.ActionClickListener;

import java.util.List;

import fragments.SelectFragment;
import fragments.SelectFragmentListener;

import model.AudioFile;

import com.bumptech.glide.request.RequestOptions;

@SuppressLint("WrongConstant")
public final class SelectAudioAdapter extends RecyclerView.Adapter{
    public SelectAudioListener listener;

    public SelectAudioAdapter(Context context,SelectFragmentListener listener){
        LayoutInflater inflater = LayoutInflater.from(context);
        this.listener=listener;
    }

    @Override
    public final int getItemCount(){
        return audios == null ? 0 : audios.size();
    }

    @Override
    public final int getItemViewType(int position){
        // Type 1 marks an audio with a title. Only type-1 rows are filled and given a row click
        // listener below.
        return audios.get(position).title != null ? 1 : 0 ;
    }

    public List<AudioFile> audios;

    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AudioViewHolder(inflater.inflate(R.layout.select_audio_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
        AudioFile audio = audios.get(position);
        int viewType = getItemViewType(position);
        // The tick shows only in modes 10003, 10006 and 20003, the same modes in which
        // SelectClickListener toggles the audio's selected flag.
        if (SelectFragment.currentMode != 10003&&SelectFragment.currentMode!=10006&&SelectFragment.currentMode!=20003){
            audioViewHolder.selectImage.setVisibility(View.GONE);
        }else {
            audioViewHolder.selectImage.setVisibility(View.VISIBLE);
        }
        if (viewType == 1) {
            if (audio != null) {
                // Glide with the application context ties the request to the app's lifecycle
                // rather than the fragment's, and the cover is loaded from the audio's own path.
                Glide.with(MusicEditorApplication.getAppContext()).load(audio.path).
                        apply(new RequestOptions().centerCrop()).
                        into(audioViewHolder.coverView);
                audioViewHolder.titleView.setText(audio.title);
                audioViewHolder.descriptionView.setText(TimeFormatter.format(audio.duration));
                // States 1 and 2 both set the tick and show exactly one control: the play icon for
                // state 1, the playing animation for state 2. Any other state leaves these views
                // as the recycled holder had them.
                switch (audio.state) {
                    case 1:
                    case 2:{
                        audioViewHolder.selectImage.setImageResource(audio.selected?R.drawable.select:R.drawable.unselect);
                        audioViewHolder.playView.setVisibility(audio.state == 1 ? View.VISIBLE : View.GONE);
                        audioViewHolder.playingView.setVisibility(audio.state == 2 ? View.VISIBLE : View.GONE);
                        // A tap on play makes SingleSelectClickListener set this audio's state to
                        // 2 and refresh the fragment's audio adapter, so the animation replaces
                        // the icon.
                        audioViewHolder.playView.setOnClickListener(new SingleSelectClickListener(audioViewHolder, audio));
                        audioViewHolder.playingView.setOnClickListener(new ActionClickListener(audioViewHolder,2, audio));
                        break;
                    }
                }
            }
            // The row listener gets this adapter so it can reach the fragment's controller through
            // the listener field.
            audioViewHolder.itemView.setOnClickListener(new SelectClickListener(this, audio, audioViewHolder));
        }
    }

    /**
     * Marker type with no methods. The constructor stores a SelectFragmentListener here, which the
     * click listeners cast back.
     */
    public interface SelectAudioListener{
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder{
        public ImageView coverView,playView,selectImage;
        public TextView titleView;
        public TextView descriptionView;
        public LottieAnimationView playingView;

        public AudioViewHolder(View itemView){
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
            selectImage = itemView.findViewById(R.id.select_img);
        }

        // Lets click listeners reach the adapter that owns this holder.
        public SelectAudioAdapter getAdapter(){
            return SelectAudioAdapter.this;
        }
    }
}

/*
 * Binds the current tool's saved audio files to list rows and owns the one player that may be
 * running. Rows read a static list that each new adapter replaces with an empty one, and callers
 * fill it. A row's state field picks its icon: 2 shows the pause image, anything else the play
 * image. Taps go to the AudioItemListener set in itemListener, which starts and stops players
 * through releasePlayer, player and playingItem.
 */
package app.audiolist.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import java.util.ArrayList;
import java.util.List;

import app.audiolist.AudioListActivity;
import app.items.AudioItemListener;
import app.player.AudioPlayer;
import model.AudioFile;
import time.TimeFormatter;

/**
 * Rows of a tool's saved files: tap plays or pauses, the more button opens the share/delete/detail
 * menu. The list is static: one result screen is open at a time.
 */
public final class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioHolder> {
    public static List<AudioFile> items = new ArrayList<>();
    public static ArrayList<AudioFile> audioFiles = new ArrayList<>();

    public final AudioListActivity activity;
    public final ActivityResultLauncher<IntentSenderRequest> mediaLauncher;
    public AudioItemListener itemListener;
    public AudioPlayer player;
    /**
     * The row whose state is 2, or null when nothing plays.
     */
    public AudioFile playingItem;

    public AudioListAdapter(AudioListActivity activity, ActivityResultLauncher<IntentSenderRequest> mediaLauncher) {
        this.activity = activity;
        this.mediaLauncher = mediaLauncher;
        // Resets the shared static list so rows from a screen opened earlier do not show.
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public AudioFile getItem(int position) {
        return items.get(position);
    }

    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    /**
     * Releases the given player, and drops it from the adapter only if it is the current one. It
     * then sets the playing row back to state 1 and redraws, so after this call no row shows the
     * pause icon.
     */
    public void releasePlayer(AudioPlayer audioPlayer) {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (audioPlayer == player) {
            player = null;
        }
        if (playingItem != null) {
            playingItem.state = 1;
            playingItem = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Stops playback and marks every row as not playing, without removing any rows.
     */
    public void clearItems() {
        releasePlayer(player);
        if (items != null) {
            for (AudioFile item : items) {
                item.state = 1;
            }
        }
    }

    @Override
    public AudioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AudioHolder holder, int position) {
        AudioFile audio = items.get(position);
        holder.titleView.setText(audio.title);
        // formatFileSize turns the byte count into a locale-aware size text with a unit.
        String size = Formatter.formatFileSize(activity, audio.size);
        holder.descriptionView.setText(audio.extension + " | " + size + " | " + TimeFormatter.format(audio.duration));
        holder.playView.setImageResource(audio.state == 2 ? R.mipmap.play_pause : R.mipmap.play_play);
        // The position is read at tap time, not bind time, so rows shifted by a removal report
        // their current place. It can be -1 for a detached row, which the listener's bounds check
        // rejects.
        View.OnClickListener playClick = v -> {
            if (itemListener != null) {
                itemListener.onPlayClick(holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(playClick);
        holder.playView.setOnClickListener(playClick);
        holder.moreView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onMoreClick(v, holder.getAdapterPosition());
            }
        });
    }

    public static final class AudioHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView playView;
        public final TextView moreView;

        public AudioHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
            titleView.setSelected(true);
            descriptionView = itemView.findViewById(R.id.description_view);
            playView = itemView.findViewById(R.id.play_view);
            moreView = itemView.findViewById(R.id.more_view);
        }
    }
}

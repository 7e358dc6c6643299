/*
 * Adapter for the merge list, backed by the static items list. Each row shows the title, duration,
 * formatted size, and a play or stop icon chosen by the file's state. Play taps go to
 * itemListener. Trim opens TrimAdvancedActivity for a result, passing the file and its position.
 * More opens a MergeItemDialog whose controller gets a MoreListener pointing back to this adapter.
 * moveItem reorders items for drag and drop. updateViewState asks stateListener for the empty view
 * or the list, depending on the item count.
 */
package mergelist;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.trim.TrimAdvancedActivity;

import java.util.ArrayList;

import app.merge.MergeMoreController;
import dragdrop.MergeDragDropManager;
import mergeitem.MergeItemDialog;
import model.AudioFile;
import time.TimeFormatter;

/** The merge list: one row per file, in merge order; play, trim, "more" and long-press drag. */
public final class AudioListHolder extends RecyclerView.Adapter<AudioListHolder.RowHolder> implements MergeDragDropManager.Draggable {
    /** The files to merge, shared with the trim screen's merge-item save. */
    public static ArrayList<AudioFile> items = new ArrayList<>();

    /**
     * Used to start the trim screen and to format file sizes.
     */
    public final Activity activity;
    /**
     * Optional; updateViewState does nothing while it is null.
     */
    public StateListener stateListener;
    public ItemListener itemListener;
    /**
     * Holds the most recent dialog; each tap on more replaces it with a new one.
     */
    public MergeItemDialog popup;
    public PlaybackListener playbackListener;

    public interface StateListener {
        void showEmptyState();

        void showList();
    }

    public interface ItemListener {
        void onItemRemoved(AudioFile audio);

        void onItemSelected(AudioFile audio);
    }

    public interface PlaybackListener {
        void stop(AudioFile audio);
    }

    /** Handed to the "more" dialog so its options reach this list. */
    public static final class MoreListener implements MergeMoreController.MergeMoreListener {
        public final AudioListHolder holder;

        public MoreListener(AudioListHolder holder) {
            this.holder = holder;
        }
    }

    /**
     * Looks up the row's views once, so binding reuses them.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView playView;
        public final ImageView trimView;
        public final ImageView moreView;

        public RowHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.merge_item_title);
            descriptionView = itemView.findViewById(R.id.merge_item_description);
            playView = itemView.findViewById(R.id.merge_item_play);
            trimView = itemView.findViewById(R.id.merge_item_trim);
            moreView = itemView.findViewById(R.id.merge_item_more);
        }
    }

    public AudioListHolder(Activity activity) {
        this.activity = activity;
        // The default stop action is the same call the play button makes on a playing row,
        // itemListener.onItemRemoved. It is skipped while no item listener is set.
        this.playbackListener = new PlaybackListener() {
            @Override
            public void stop(AudioFile audio) {
                if (itemListener != null) {
                    itemListener.onItemRemoved(audio);
                }
            }
        };
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.merge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        // The click handlers below capture this file. Trim and more read the row's position again
        // at tap time.
        final AudioFile audio = items.get(position);
        holder.titleView.setText(audio.title);
        // Duration and size are joined by " | ". The size text comes from Android's Formatter for
        // the activity's locale.
        holder.descriptionView.setText(TimeFormatter.format(audio.duration) + " | " + Formatter.formatFileSize(activity, audio.size));
        // State 2 marks the playing file and shows a stop icon; any other state shows play.
        holder.playView.setImageResource(audio.state == 2 ? R.drawable.ic_stop_ : R.drawable.ic_play_audio);
        holder.playView.setOnClickListener(v -> {
            if (itemListener == null) {
                return;
            }
            // A playing file's button stops it through onItemRemoved; other files start through
            // onItemSelected.
            if (audio.state == 2) {
                itemListener.onItemRemoved(audio);
            } else {
                itemListener.onItemSelected(audio);
            }
        });
        holder.trimView.setOnClickListener(v -> {
            // NO_POSITION means the row is being removed or is not laid out, so the tap is
            // dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // A playing preview is stopped before leaving for the trim screen.
            if (playbackListener != null && audio.state == 2) {
                playbackListener.stop(audio);
            }
            Intent intent = new Intent(activity, TrimAdvancedActivity.class);
            intent.putExtra("AUDIO", audio);
            // The trim screen gets the file, 9000 under "Inner Click" and the row position under
            // "posss". Its result comes back with request code 9000.
            intent.putExtra("Inner Click", 9000);
            intent.putExtra("posss", pos);
            activity.startActivityForResult(intent, 9000);
        });
        holder.moreView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Built from the row's position and the list size at tap time, for example row 0 of 3.
            popup = new MergeItemDialog(activity, pos, items.size());
            // Inside this lambda, this is the adapter, so the dialog's options reach this list.
            popup.controller.listener = new MoreListener(this);
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    /** Shows the list, or the empty view when no file is left. */
    public final void updateViewState() {
        if (stateListener == null) {
            return;
        }
        if (getItemCount() == 0) {
            stateListener.showEmptyState();
        } else {
            stateListener.showList();
        }
    }

    @Override
    public final void moveItem(int from, int to) {
        // Ignores moves that change nothing and moves out of range, so a drag past either end
        // leaves the list as it is.
        if (from == to || from < 0 || to < 0 || from >= getItemCount() || to >= getItemCount()) {
            return;
        }
        // Removing and then inserting shifts the rows in between. Moving 0 to 2 in [A, B, C] gives
        // [B, C, A].
        AudioFile audio = items.remove(from);
        items.add(to, audio);
        // Reports only the one move, so the other rows are not rebound.
        notifyItemMoved(from, to);
    }

    /**
     * Rebinds all rows and then switches between the list and the empty view, for example when no
     * file is left.
     */
    public final void refreshList() {
        notifyDataSetChanged();
        updateViewState();
    }

    /**
     * Rebinds all rows without touching the empty-state views.
     */
    public final void notifyListChanged() {
        notifyDataSetChanged();
    }
}

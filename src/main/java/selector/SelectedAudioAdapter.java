/*
 * Shows the audios in the shared PlaylistManager list, in that list's order, and lets the user
 * reorder and remove them. The count and each bind read PlaylistManager directly, so the adapter
 * keeps no copy. Dragging runs through the DragSortAdapter callbacks: canDrop tests a point
 * against a row's handle, onMove reorders the shared list, and onDragStart and onDragStop refresh
 * all rows. The remove button's RemoveSelectedClickListener drops the audio from the list, clears
 * its selected flag and sends SelectionEvent(false).
 */
package selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import time.TimeFormatter;

import com.bumptech.glide.Glide;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.recycler.ItemHolder;

import app.playlist.PlaylistManager;

import java.util.ArrayList;

import drag.DragSortAdapter;

import model.AudioFile;

import com.bumptech.glide.request.RequestOptions;

public final class SelectedAudioAdapter extends RecyclerView.Adapter implements DragSortAdapter<SelectedAudioAdapter.SelectedAudioViewHolder> {
    public final LayoutInflater inflater;

    public SelectedAudioAdapter(Context context){
        inflater = LayoutInflater.from(context);
        // The stable ids are the positions from getItemId, so an id names a slot in the list
        // rather than a particular audio.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount(){
        PlaylistManager playlistManager = PlaylistManager.getInstance();
        // Other classes change this shared list, and the view sees those changes only after a
        // notify call.
        return playlistManager.getCount();
    }

    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new SelectedAudioViewHolder(inflater.inflate(R.layout.select_audio_selected_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        SelectedAudioViewHolder audioViewHolder = (SelectedAudioViewHolder) viewHolder;
        ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
        AudioFile audio;
        // A null list leaves the row unbound.
        if (items == null) {
            audio = null;
        } else {
            audio = items.get(position);
        }
        if (audio != null) {
            Glide.with(MusicEditorApplication.getAppContext()).load(audio.path).
                    apply(new RequestOptions().centerCrop()).
                    into(audioViewHolder.coverView);
            audioViewHolder.titleView.setText(audio.title);
            audioViewHolder.descriptionView.setText(TimeFormatter.format(audio.duration));
            // The listener holds the audio itself, not the position, so it removes the right audio
            // even after a reorder.
            audioViewHolder.removeView.setOnClickListener(new RemoveSelectedClickListener(audio));
        }
    }

    @Override
    public final void onDragEnded(SelectedAudioViewHolder holder){
    }

    @Override
    public final void onDragStart(){
        // Rebinds every row. onMove below sends no notification of its own, so this call and the
        // one in onDragStop refresh the rows.
        notifyDataSetChanged();
    }

    @Override
    public final void onMove(int fromPosition, int toPosition){
        ArrayList<AudioFile> items = PlaylistManager.getInstance().items;
        // Removing and then inserting places the item at index toPosition. For example, [A,B,C]
        // moved from 0 to 2 becomes [B,C], then [B,C,A]. Equal positions are skipped.
        if(items != null&&fromPosition!=toPosition) {
            items.add(toPosition, items.remove(fromPosition));
        }
    }

    @Override
    public final void onDragStop(){
        notifyDataSetChanged();
    }

    // A drag may only start on the drag handle.
    @Override
    public final boolean canDrop(SelectedAudioViewHolder holder, int screenX, int screenY){
        View itemView = holder.rootLayout;
        View dragView = holder.dragView;
        // Shifts the point into the row's coordinates, rounding the row's translation with +0.5
        // and truncation. For example, left 0, translation 10.4 and x 50 give a local x of 40.
        int localX = screenX - (itemView.getLeft() + (int) (itemView.getTranslationX() + 0.5f));
        int localY = screenY - (itemView.getTop() + (int) (itemView.getTranslationY() + 0.5f));
        int offsetX = (int) (dragView.getTranslationX() + 0.5f);
        int offsetY = (int) (dragView.getTranslationY() + 0.5f);
        // Edges count as inside. With the handle spanning 30 to 60 and no handle translation, a
        // local x of 40 passes.
        return localX >= dragView.getLeft() + offsetX && localX <= dragView.getRight() + offsetX && localY >= dragView.getTop() + offsetY && localY <= dragView.getBottom() + offsetY;
    }

    public final class SelectedAudioViewHolder extends ItemHolder {
        public LinearLayout rootLayout;
        public ImageView dragView, coverView, removeView;
        public TextView titleView;
        public TextView descriptionView;

        public SelectedAudioViewHolder(View itemView){
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            dragView = itemView.findViewById(R.id.drag_view);
            coverView = itemView.findViewById(R.id.cover_view);
            titleView = itemView.findViewById(R.id.title_view);
            descriptionView = itemView.findViewById(R.id.description_view);
            removeView = itemView.findViewById(R.id.remove_view);
        }
    }
}

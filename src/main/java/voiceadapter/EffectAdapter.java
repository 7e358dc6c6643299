/*
 * Binds the list of Record effects to grid rows and marks the row that is playing. The activity
 * sets selectedIndex and stopped, then calls refresh to rebind every row. During binding, only the
 * selected row shows its playing mark, and only while not stopped; playingView is kept pointing at
 * that row's mark. Every row shares one click listener, which learns the row's position from the
 * view tag.
 */
package voiceadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Record;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.voiceChange.VoiceChangeActivity;

import java.util.ArrayList;

import listeners.EffectClickListener;

/** Grid of voice effects; the tapped one shows its playing mark until playback stops. */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
    public final VoiceChangeActivity activity;
    public final EffectClickListener clickListener;
    public ArrayList<Record> items = new ArrayList<>();
    /**
     * -1 means no effect is chosen, so no row matches and every mark is hidden.
     */
    public int selectedIndex = -1;
    /**
     * Starts true, so nothing shows as playing before the first tap.
     */
    public boolean stopped = true;
    /**
     * Starts as a detached placeholder, so it is never null before the selected row is bound.
     */
    public View playingView;

    public EffectAdapter(VoiceChangeActivity activity, EffectClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
        this.playingView = new View(activity);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        Record record = items.get(position);
        // The record's position field is used as the drawable resource id of the icon.
        holder.iconView.setImageResource(record.position);
        holder.labelView.setText(record.name);
        boolean selected = position == selectedIndex;
        if (selected) {
            // Only the selected row's mark is kept, so the last selected row bound wins.
            playingView = holder.playingView;
        }
        // Visibility is set on every bind because a recycled holder may still show a mark from an
        // earlier row.
        holder.playingView.setVisibility(selected && !stopped ? View.VISIBLE : View.GONE);
        // The tag carries the adapter position that the shared listener reads.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class EffectHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;
        public final View playingView;

        public EffectHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.effect_icon);
            labelView = itemView.findViewById(R.id.effect_label);
            playingView = itemView.findViewById(R.id.effect_playing);
        }
    }
}

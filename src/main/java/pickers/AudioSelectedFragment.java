/*
 * Shows the picked audios in a horizontal list backed by SelectedAudioAdapter, and lets the user
 * reorder them by dragging a row's drag handle. An ItemTouchHelper does the moving, with
 * long-press drag and swipes turned off, so a drag only starts when a finger goes down on a row's
 * drag_view. Each move goes to the adapter, and the end of a drag is reported twice: at once for
 * the held row, then again in a posted call. While its view exists, the fragment listens on the
 * event bus for SelectionEvent and redraws the whole list on each one.
 */
package pickers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bus.EventBusHelper;
import selection.SelectionEvent;
import selector.SelectedAudioAdapter;

/** The picked audios of a multi-select mode, in order; rows move by their drag handle. */
public final class AudioSelectedFragment extends Fragment {
    /**
     * Static, so it holds the count text of the most recently created view; onDestroyView does not
     * clear it.
     */
    public static TextView selectedNumberView;

    public SelectedAudioAdapter adapter;
    public RecyclerView listView;
    public ItemTouchHelper touchHelper;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_selected, container, false);
        selectedNumberView = view.findViewById(R.id.selected_number_view);
        adapter = new SelectedAudioAdapter(requireContext());
        listView = view.findViewById(R.id.selected_list_view);
        listView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        // Drag flags allow all four directions. Swipe flags are 0, so ItemTouchHelper never calls
        // onSwiped.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // The adapter reorders its data first, and then the RecyclerView is told, so the
                // row animates to its new place. Returning true tells ItemTouchHelper the move was
                // accepted.
                adapter.onMove(from.getAdapterPosition(), to.getAdapterPosition());
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only from the drag handle's touch listener below, never from a long
                // press on the whole row.
                return false;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
                super.clearView(recyclerView, holder);
                // clearView runs when a drag and its settle animation end. The held row is
                // reported at once, while onDragStop is posted so it runs on a later main-thread
                // turn, outside this callback.
                adapter.onDragEnded((SelectedAudioAdapter.SelectedAudioViewHolder) holder);
                recyclerView.post(adapter::onDragStop);
            }
        });
        touchHelper.attachToRecyclerView(listView);
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                View dragView = child.findViewById(R.id.drag_view);
                // Rows without a drag_view get no listener and cannot be dragged.
                if (dragView != null) {
                    dragView.setOnTouchListener((v, event) -> {
                        // Only the finger-down event starts the drag. Returning false leaves the
                        // event unconsumed for the view's other handlers.
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            // The holder is looked up at touch time because RecyclerView reuses
                            // child views for other positions.
                            RecyclerView.ViewHolder holder = listView.getChildViewHolder(child);
                            touchHelper.startDrag(holder);
                        }
                        return false;
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBusHelper.register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionEvent(SelectionEvent event) {
        // A full refresh, because the event only says whether an item was added or removed, not
        // which one or where.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }
}

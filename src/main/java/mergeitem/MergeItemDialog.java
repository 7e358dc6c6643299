/*
 * A dialog whose controller is built from the item's position and the list size. onCreate sets the
 * layout and gives one shared ClickDispatchListener to the five option rows and the root layout.
 * close dismisses the dialog only while it is showing.
 */
package mergeitem;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import app.ads.ClickDispatchListener;
import app.merge.MergeMoreController;
import mergemore.MergeMoreView;

/** The "more" options of one merge item: to top, up, down, to bottom, remove. */
public final class MergeItemDialog extends Dialog implements MergeMoreView {
    public final MergeMoreController controller;

    public MergeItemDialog(Activity activity, int position, int count) {
        super(activity);
        this.controller = new MergeMoreController(this, position, count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merge_more_dialog);
        // The same listener instance is set on each of the six views below.
        ClickDispatchListener listener = new ClickDispatchListener(4, this);
        int[] ids = {R.id.rlTop, R.id.rlUp, R.id.rlDown, R.id.rlBottom, R.id.rlRemoveMerge, R.id.root_layout};
        for (int id : ids) {
            // findViewById returns null if an id is missing from merge_more_dialog, and the next
            // line would then throw.
            View view = findViewById(id);
            view.setOnClickListener(listener);
        }
    }

    @Override
    public final void close() {
        // Skips dismissing when the dialog is not on screen.
        if (isShowing()) {
            dismiss();
        }
    }
}

/*
 * A progress dialog whose layout has a header and a progress text line; callers show it, update
 * the line with setProgressText and hide or show the line with setProcessing or
 * setProgressVisible.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public final class ProcessingDialog extends Dialog {
    public TextView headerView;
    public TextView progressView;

    public ProcessingDialog(Activity activity) {
        super(activity);

        setContentView(R.layout.processing_dialog);

        this.headerView = (TextView) findViewById(R.id.tv_hader);
        this.progressView = (TextView) findViewById(R.id.progress_view);
    }

    public final void setProcessing(boolean z) {
        // The header is reset to the fixed "Processing" text on every call, replacing whatever the
        // layout supplied.
        this.headerView.setText("Processing");

        // true hides the progress line with GONE; false shows it.
        this.progressView.setVisibility(z ? View.GONE: View.VISIBLE);

    }

    /**
     * true shows the progress text, false hides it: the opposite sense of setProcessing.
     */
    public final void setProgressVisible(boolean visible) {
        setProcessing(!visible);
    }

    public final void setProgressText(String str) {
        this.progressView.setText(str);
    }

    @Override
    public final void show() {
        super.show();
    }

}

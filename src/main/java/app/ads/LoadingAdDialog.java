/*
 * Shows a full-width progress dialog with the text "Loading Ads..." that the user can close
 * neither by back press nor by touching outside it.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

public final class LoadingAdDialog extends ProgressDialog {
    public final String message = "Loading Ads...";

    public LoadingAdDialog(Context context) {
        super(context, R.style.CustomDialogAD);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // setContentView must come before findViewById, or the title view would not exist yet.
        this.setContentView(R.layout.app_custom_progress);
        ((TextView) this.findViewById(R.id.tv_title)).setText(this.message);
        if (this.getWindow() != null) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the
            // content.
            attributes.width = -1;
            attributes.height = -2;
            this.getWindow().setAttributes(attributes);
            this.getWindow().setBackgroundDrawableResource(17170445);
        }
    }

    @Override
    public final void show() {
        super.show();
    }
}

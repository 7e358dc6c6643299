/*
 * Routes a view click to one of four actions, chosen by the kind given with its target. Kind 0
 * passes the target, as an Activity, to AdConstants.onButtonClick. Kind 1 calls the target's
 * onViewClicked. Kind 2 checks the two names in a TwoNameDialog and either shows an error or
 * starts saving a split. Any other kind forwards the click to the target as a MyCreationActivity.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import storage.AudioPath;
import base.BaseActivity;
import app.dialog.ProcessingDialog;
import app.dialogs.TwoNameDialog;
import app.split.SplitCountdownTimer;
import app.split.SplitPresenter;
import app.split.SplitSaveCallback;
import app.split.SplitSaveDialogListener;
import app.ui.ClickHandler;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.creation.Activitys.MyCreationActivity;

import audio.util.AudioUtils;

import java.io.File;
import java.util.Objects;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match the cast used for kind, or onClick throws ClassCastException.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                ((MyCreationActivity) this.target).onClick(view);
                return;
            }
            case 2: {
                View errorView;
                TwoNameDialog dialog = (TwoNameDialog) this.target;
                int flags = TwoNameDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // valid is set false whenever an error is shown at the end of this case, so later
                // clicks do nothing until valid is true again.
                if (!dialog.valid) return;
                EditText name1View = dialog.name1View;
                // Each view is a late-initialised property: if it is unbound, the Kotlin runtime
                // throws UninitializedPropertyAccessException, and the throw null after it is
                // never reached.
                if (name1View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("name1View");
                    throw null;
                }
                // Trimming means a name made only of spaces counts as empty.
                String name1 = kotlin.text.StringsKt.trim((CharSequence) name1View.getText().toString()).toString();
                // An empty first name marks the first row and stores its error view in errorView,
                // to be made visible at the end.
                if (TextUtils.isEmpty(name1)) {
                    View divider1View = dialog.divider1View;
                    if (divider1View == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("divider1View");
                        throw null;
                    }
                    divider1View.setBackgroundColor(dialog.errorColor);
                    TextView error1View = dialog.error1View;
                    if (error1View == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("error1View");
                        throw null;
                    }
                    error1View.setText(R.string.name_is_empty);
                    errorView = dialog.error1View;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("error1View");
                        throw null;
                    }
                } else {
                    EditText name2View = dialog.name2View;
                    if (name2View == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("name2View");
                        throw null;
                    }
                    String name2 = kotlin.text.StringsKt.trim((CharSequence) name2View.getText().toString()).toString();
                    // The second name is checked only when the first is non-empty, so only the
                    // first failing check is reported.
                    if (TextUtils.isEmpty(name2)) {
                        View divider2View = dialog.divider2View;
                        if (divider2View == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("divider2View");
                            throw null;
                        }
                        divider2View.setBackgroundColor(dialog.errorColor);
                        TextView error2View = dialog.error2View;
                        if (error2View == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("error2View");
                            throw null;
                        }
                        error2View.setText(R.string.name_is_empty);
                        errorView = dialog.error2View;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("error2View");
                            throw null;
                        }
                    } else {
                        // The comparison ignores case: "Song" and "song" count as the same and go
                        // to the name_is_sample error below. Only different names start the save.
                        if (!kotlin.text.StringsKt.equals(name1, name2, true)) {
                            // The field called loadingDialog holds the Listener; it must be a
                            // SplitSaveDialogListener, or the cast below throws.
                            TwoNameDialog.Listener listener = dialog.loadingDialog;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listener");
                                throw null;
                            }
                            SplitSaveDialogListener splitSaveDialogListener = (SplitSaveDialogListener) listener;
                            SplitPresenter presenter = splitSaveDialogListener.presenter;
                            // The output extension is the source extension in lower case, so "MP3"
                            // becomes "mp3". An empty extension falls back to "mp3".
                            presenter.outputName = presenter.audio.extension.toLowerCase();
                            if (TextUtils.isEmpty(splitSaveDialogListener.presenter.outputName)) {
                                splitSaveDialogListener.presenter.outputName = "mp3";
                            }
                            presenter = splitSaveDialogListener.presenter;
                            presenter.duration = presenter.audio.duration;
                            String path = splitSaveDialogListener.path;
                            String separator = File.separator;
                            // Each output is path/fileNamePart(name)_N_fileSuffix().ext, with N 1
                            // for the first part and 2 for the second. The presenter's commands
                            // write to these paths.
                            presenter.startPart = path + separator + AudioUtils.fileNamePart(name1) + "_1_" + AudioPath.fileSuffix() + "." + splitSaveDialogListener.presenter.outputName;
                            splitSaveDialogListener.presenter.endPart = splitSaveDialogListener.path + separator + AudioUtils.fileNamePart(name2) + "_2_" + AudioPath.fileSuffix() + "." + splitSaveDialogListener.presenter.outputName;
                            presenter = splitSaveDialogListener.presenter;
                            presenter.pendingSave = false;
                            Dialog progressDialog = presenter.progressDialog;
                            // Any progress dialog still showing is closed before it is replaced,
                            // so two never stack. A failed dismiss is ignored.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                try {
                                    presenter.progressDialog.dismiss();
                                } catch (Exception ignored) {
                                    // the old dialog may already be detached
                                }
                            }
                            // splitView must be a non-null BaseActivity. A null view throws
                            // NullPointerException, and another type throws ClassCastException.
                            presenter.progressDialog = new ProcessingDialog(Objects.requireNonNull((BaseActivity) presenter.splitView));
                            presenter.progressDialog.setProgressText(MusicEditorApplication.getAppContext().getString(R.string.common_progress_default));
                            presenter.progressDialog.setCancelable(false);
                            presenter.progressDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                            presenter.progressDialog.show();
                            new Bundle();
                            // The timer gets the presenter before any command starts.
                            new SplitCountdownTimer(presenter).start();
                            // first part runs from the beginning to the split point, the second from there to the end
                            String[] firstCommand = new String[]{"-y", "-ss", String.valueOf(0), "-i", splitSaveDialogListener.presenter.audio.path, "-to", String.valueOf(splitSaveDialogListener.start), "-vn", "-map_metadata", "-1", "-c", "copy", splitSaveDialogListener.presenter.startPart};
                            // These are ffmpeg-style arguments. -to receives the length end −
                            // start: for example, start 30 and end 90 give -ss 30 and -to 60. -vn
                            // drops video, -map_metadata -1 strips tags, and -c copy copies
                            // streams without re-encoding.
                            String[] secondCommand = new String[]{"-y", "-ss", String.valueOf(splitSaveDialogListener.start), "-i", splitSaveDialogListener.presenter.audio.path, "-to", String.valueOf(splitSaveDialogListener.end - splitSaveDialogListener.start), "-vn", "-map_metadata", "-1", "-c", "copy", splitSaveDialogListener.presenter.endPart};
                            // Only the first command is run here; the second is handed to
                            // SplitSaveCallback together with the listener.
                            b2.AudioPath.execute(firstCommand, new SplitSaveCallback(splitSaveDialogListener, secondCommand));
                            // The name dialog closes only once the save has started; on any error
                            // it stays open.
                            if (!dialog.isShowing()) return;
                            dialog.dismiss();
                            return;
                        }
                        View divider1View = dialog.divider1View;
                        if (divider1View == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("divider1View");
                            throw null;
                        }
                        divider1View.setBackgroundColor(dialog.errorColor);
                        View divider2View = dialog.divider2View;
                        if (divider2View == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("divider2View");
                            throw null;
                        }
                        divider2View.setBackgroundColor(dialog.errorColor);
                        TextView error2View = dialog.error2View;
                        if (error2View == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("error2View");
                            throw null;
                        }
                        error2View.setText(R.string.name_is_sample);
                        errorView = dialog.error2View;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("error2View");
                            throw null;
                        }
                    }
                }
                // Every error branch ends here: 0 is View.VISIBLE, and clearing valid blocks
                // repeat clicks.
                errorView.setVisibility(0);
                dialog.valid = false;
                return;
            }
            case 1: {
                ((ClickHandler) this.target).onViewClicked();
                return;
            }
            // Kind 0 has no body and falls out of the switch; every other case returns before the
            // line below.
            case 0:
        }
        // Only kind 0 reaches this, so its target must be an Activity.
        AdConstants.onButtonClick((Activity) this.target);
    }
}

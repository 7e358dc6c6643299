/*
 * Chains the two commands of a split save. When the first session ends with exit code 0, it runs
 * b2.AudioPath.execute on ranges; when that session also ends with 0, it marks the presenter as
 * saving with a pending save. A null or nonzero exit code at either step stops the chain and
 * leaves the flags untouched, so SplitCountdownTimer reports failure.
 */
package app.split;

import android.util.Log;

import b2.AudioPath;

import t3.ExecutionSession;
import t3.ExecuteCallback;
import t3.ExitCode;

public final class SplitSaveCallback implements ExecuteCallback {

    public final SplitSaveDialogListener presenter;
    public final String[] ranges;

    @Override
    public final void apply(ExecutionSession result) {
        ExitCode code = result.exitCode;
        boolean succeeded = false;
        // Success means a non-null exit code whose value is 0.
        if (code != null && code.value == 0) {
            succeeded = true;
        }
        if (succeeded) {
            Log.e("split", "++++++DOne++++++++---   11");

            AudioPath.execute(ranges, new ExecuteCallback() {
                @Override
                public final void apply(ExecutionSession result) {
                    Log.e("split", "++++++DOne++++++++---   22");

                    ExitCode code = result.exitCode;
                    boolean succeeded = false;
                    if (code != null && code.value == 0) {
                        succeeded = true;
                    }
                    if (succeeded) {
                        SplitPresenter splitPresenter = presenter.presenter;
                        // The saving guard lets both flags be set only once per save click, even
                        // if this callback runs more than once.
                        if (!splitPresenter.saving) {
                            splitPresenter.saving = true;
                            splitPresenter.pendingSave = true;


                        }
                    }

                }
            });

        }
    }

    public SplitSaveCallback(SplitSaveDialogListener splitSaveDialogListener, String[] strs) {
        this.presenter = splitSaveDialogListener;
        this.ranges = strs;
    }
}

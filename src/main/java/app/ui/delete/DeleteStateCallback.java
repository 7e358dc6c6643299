/*
 * This serves as the message dialog's dismiss listener while holding a DeleteState, and it
 * declares no methods of its own.
 */
package app.ui.delete;

import app.dialog.MessageDialog.DismissListener;

public final class DeleteStateCallback implements DismissListener {
    public final DeleteState state;

    public DeleteStateCallback(DeleteState state) {
        this.state = state;
    }
}

/*
 * Records the outcome of an ffmpeg command on the trim controller: saved becomes true on success
 * and false on error.
 */
package app.trim;

import callback.CommandCallback;

public final class TrimPlayerCallback
        implements CommandCallback {
    public final TrimController owner;

    public TrimPlayerCallback(TrimController controller) {
        this.owner = controller;
    }

    @Override
    public final void onSuccess() {
        this.owner.saved = true;
    }

    @Override
    public final void onError() {
        this.owner.saved = false;
    }
}

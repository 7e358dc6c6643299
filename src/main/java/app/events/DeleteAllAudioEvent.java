package app.events;

import events.Event;

/** Asks the result list of one tool code to delete all its files. */
public final class DeleteAllAudioEvent extends Event {
    public final int actionCode;

    public DeleteAllAudioEvent(int actionCode) {
        this.actionCode = actionCode;
    }
}

package selection;

import events.Event;

/** An audio was added to (true) or removed from (false) the multi-select playlist. */
public final class SelectionEvent extends Event {
    public final boolean added;

    public SelectionEvent(boolean added) {
        this.added = added;
    }
}

package trimevent;

import events.Event;

/** Re-pick request of the trim screen (code 20001), without an audio. */
public final class TrimSelectEvent extends Event {
}

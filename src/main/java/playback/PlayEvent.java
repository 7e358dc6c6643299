package playback;

import events.Event;

/** Posted when playback changes; the main screen only listens. */
public final class PlayEvent extends Event {
}

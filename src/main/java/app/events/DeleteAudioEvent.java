package app.events;

import events.Event;

/** One result file was deleted. */
public final class DeleteAudioEvent extends Event {
}

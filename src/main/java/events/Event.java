package events;

import org.greenrobot.eventbus.EventBus;

/** An event that posts itself on the default EventBus. */
public abstract class Event {

    public void send() {
        EventBus.getDefault().post(this);
    }
}

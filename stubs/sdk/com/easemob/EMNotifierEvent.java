// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: a chat event and its data (an EMMessage, or a List of them for offline messages).
package com.easemob;

public class EMNotifierEvent {
    public enum Event {
        EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck, EventNewCMDMessage,
        EventConversationListChanged
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}

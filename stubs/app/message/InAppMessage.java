// Plain stand-in for the push SDK's com.onesignal.inAppMessages.internal.InAppMessage (not served), under its recovered name app.message.InAppMessage.
package app.message;

public class InAppMessage {
    public final String messageId;

    public InAppMessage(String messageId) {
        this.messageId = messageId;
    }
}

// Plain stand-in for the push SDK's com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt (not served), under its recovered name prompts.Prompt.
package prompts;

public abstract class Prompt {
    private boolean prompted;

    public abstract String getPromptKey();

    public boolean hasPrompted() {
        return prompted;
    }

    public void setPrompted(boolean prompted) {
        this.prompted = prompted;
    }
}

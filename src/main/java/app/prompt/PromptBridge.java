package app.prompt;

/**
 * Bridge for starting prompts and routing the user's answer back to a callback registered under
 * the same prompt id.
 */
public interface PromptBridge {

    void registerAsCallback(String promptId, PromptCallback callback);

    /**
     * Starts a prompt.
     * @param promptId The identifier for the prompt.
     * @param title The title of the prompt.
     * @param activityClass The activity class used for the prompt.
     */
    void startPrompt(boolean dismissible, String promptId, String title, Class<?> activityClass);

    /**
     * Receives the user's answer to one prompt.
     */
    interface PromptCallback {

        /**
         * Called when the user accepts the prompt.
         */
        void onAccept();

        /**
         * Called when the user rejects the prompt.
         */
        void onReject(boolean persist);

    }

}

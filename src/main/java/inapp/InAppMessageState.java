/*
 * Mutable holder for in-app message display state: the current prompt, the id of the message
 * showing, the last dismissal time and a pause flag. Each is exposed through a plain getter and
 * setter with no checks or synchronization.
 */
package inapp;

import prompts.Prompt;

public final class InAppMessageState {
   private Prompt currentPrompt;
   private String inAppMessageIdShowing;
   /**
    * Boxed so that it can stay null until a dismissal time is set.
    */
   private Long lastTimeInAppDismissed;
   private boolean paused;

   public final Prompt getCurrentPrompt() {
      return this.currentPrompt;
   }

   public final String getInAppMessageIdShowing() {
      return this.inAppMessageIdShowing;
   }

   public final Long getLastTimeInAppDismissed() {
      return this.lastTimeInAppDismissed;
   }

   public final boolean getPaused() {
      return this.paused;
   }

   public final void setCurrentPrompt(Prompt currentPrompt) {
      this.currentPrompt = currentPrompt;
   }

   public final void setInAppMessageIdShowing(String inAppMessageIdShowing) {
      this.inAppMessageIdShowing = inAppMessageIdShowing;
   }

   public final void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
      this.lastTimeInAppDismissed = lastTimeInAppDismissed;
   }

   public final void setPaused(boolean paused) {
      this.paused = paused;
   }
}

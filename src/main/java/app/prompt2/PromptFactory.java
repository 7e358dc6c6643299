/*
 * Creates a Prompt from a single string argument.
 */
package app.prompt2;

import prompts.Prompt;

public interface PromptFactory {
    Prompt createPrompt(String str);
}

/*
 * Voice change screen contract: it reports whether it is finishing.
 */
package ui;

public interface VoiceChangeView {
    boolean isFinishing();
}

package app.sequence;

import paths.AudioPath;

/**
 * Has no members of its own. It only places AudioPath above SequencesKt.
 */
public class SequenceBase extends AudioPath {
}

package app.sequence;

/**
 * Has no members of its own. It only stands above SequencesKt.
 */
public class SequenceBase {
}

package state;

/** Whether an effect command is running, so a second tap waits for it. */
public final class ProcessingState {
    public static boolean processing;
}

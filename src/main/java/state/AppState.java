package state;

/** Whether a tool's preview player is built and playing; one flag for every tool screen. */
public final class AppState {
    public static boolean playing;
    public static boolean actionPending;
}

package songmenu;

/** The popup a DeleteState was opened from. */
public interface MediaSource {
}

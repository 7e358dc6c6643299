package selector;

/** Whatever holds a VideoListAdapter. */
public interface ListHost {
}

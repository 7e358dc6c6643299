package pickers;

/** The select screen as its presenter sees it. */
public interface SelectorView {
}

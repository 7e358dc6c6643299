package items;

/** The kind of adapter looked for up a path of wrapped adapters. */
public interface MergePresenter {
}

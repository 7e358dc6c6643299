package app.audiolist;

/** The screen a ResultListPresenter fills: an AudioListActivity. */
public interface ResultListView {
}

package app.filter;

import selection.Selectable;

public interface DualQuery<R> extends Query<R>, Selectable<R> {
}

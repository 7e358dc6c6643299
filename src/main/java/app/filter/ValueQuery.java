package app.filter;

public interface ValueQuery<V> extends Query<V> {
}

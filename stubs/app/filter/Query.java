// Plain stand-in for a library marker interface (probably kotlin.reflect.KCallable; real name not known), under its recovered name app.filter.Query.
package app.filter;

public interface Query<R> {
}

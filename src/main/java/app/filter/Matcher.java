/*
 * Single-method predicate that reports whether a given object matches.
 */
package app.filter;


public interface Matcher<T> {
    boolean matches(Object item);
}

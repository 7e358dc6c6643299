/*
 * Marker interface narrowing Kotlin's KCallable to callables yielding V, adding nothing.
 */
package app.filter;

import kotlin.reflect.KCallable;

public interface ValueQuery<V> extends KCallable<V> {
}

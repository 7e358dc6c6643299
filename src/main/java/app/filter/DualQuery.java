/*
 * Marker interface joining Kotlin's KCallable and Function for one result type.
 */
package app.filter;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface DualQuery<R> extends KCallable<R>, Function<R> {
}

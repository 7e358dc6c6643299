// Plain stand-in for a library marker interface (probably kotlin.Function; real name not known), under its recovered name selection.Selectable.
package selection;

public interface Selectable<R> {
}

// Plain stand-in for a library type (real name not known), under its recovered name items.Item.
package items;

public interface Item {
}

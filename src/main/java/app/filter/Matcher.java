package app.filter;

import items.Item;

public interface Matcher<T> {
    boolean matches(Item item);
}

package category;

/** A page title of the select screen's tabs. */
public interface CategoryItem {
    String getTitle();
}

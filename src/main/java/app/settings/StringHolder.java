/*
 * Plain holder of five public text fields with no behavior of its own.
 */
package app.settings;

public final class StringHolder {
    public String packageName;
    public String iconUrl;
    public String bannerUrl;
    public String title;
    public String description;
}

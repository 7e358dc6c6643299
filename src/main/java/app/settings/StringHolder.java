package app.settings;

public final class StringHolder {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}

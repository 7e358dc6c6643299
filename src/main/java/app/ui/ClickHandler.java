package app.ui;

/**
 * The click target of MultiClickListener's mode 1; no screen passes one.
 */
public interface ClickHandler {
    void onViewClicked();
}

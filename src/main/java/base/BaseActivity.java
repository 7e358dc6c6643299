package base;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import presenter.AudioPlayPresenter;

/**
 * The screens' base: onCreate runs initUI() (which sets the layout) then initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public AudioPlayPresenter audioPlayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioPlayPresenter = new AudioPlayPresenter(this);
        initUI();
        initData();
    }

    public abstract void initUI();

    public abstract void initData();

    /** Before a name dialog opens: hides the soft keyboard. */
    public void prepareSave() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

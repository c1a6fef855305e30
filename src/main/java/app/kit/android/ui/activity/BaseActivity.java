package app.kit.android.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that inflates getLayoutId() on create and tracks whether it is paused.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * True from onPause until the next onResume, and false before the first pause.
     */
    public boolean isPaused;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set right after super.onCreate, so subclasses can find their views in
        // their own onCreate.
        setContentView(getLayoutId());
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }
}

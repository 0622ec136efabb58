package base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's screens. Each screen leaves through its adManager.
 */
public class BaseActivity extends Activity {
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new AdManager(this);
    }
}

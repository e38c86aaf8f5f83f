package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity, kept with the rest of the library's
 * stand-ins: the platform Activity with the one call the app makes.
 */
public class AppCompatActivity extends Activity {

    /** Makes the toolbar this screen's action bar; the screen's theme has no bar of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

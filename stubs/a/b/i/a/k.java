package a.b.i.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity (shipped obfuscated as a.b.i.a.k), which
 * no registry serves: the platform Activity with the one call the app makes.
 */
public class k extends Activity {

    /** Makes the toolbar this screen's action bar; the screen's theme has no bar of its own. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

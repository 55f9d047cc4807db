package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: the platform Activity, whose fragment
 * manager d() hands out.
 */
public class s extends Activity {

    /** The fragment manager. */
    public final z d() {
        return new z(getFragmentManager());
    }
}

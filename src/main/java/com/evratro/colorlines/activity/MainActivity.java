/*
 * Hosts the app's fragments in one container. On creation it installs a GoogleGamesHelper as the
 * shared instance and, on a fresh start only, shows the menu. A back press with a non-empty back
 * stack goes to the top fragment's BackPressHandler, or pops the stack if there is none; otherwise
 * the default behaviour runs.
 */
package com.evratro.colorlines.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.evratro.colorlines.R;
import com.evratro.colorlines.fragments.MenuFragment;
import com.evratro.colorlines.game.GoogleGamesHelper;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final GoogleGamesHelper helper = new GoogleGamesHelper(this);

        // Replaced on each onCreate, so the shared helper is tied to the most recently created
        // activity.
        GoogleGamesHelper.instance = helper;

        // After a recreation the fragment manager restores the menu itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            final MenuFragment fragment = MenuFragment.newInstance();
            final String tag = fragment.getClass().getSimpleName();
            final FragmentManager manager = getFragmentManager();
            manager.executePendingTransactions();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, tag);
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            final Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null && fragment instanceof BackPressHandler) {
                ((BackPressHandler) fragment).handleBackPress();
                // The handler's return value is ignored, so the press counts as consumed either
                // way.
                handled = true;
            } else {
                getFragmentManager().popBackStack();
                handled = true;
            }
        }

        if (!handled){
            super.onBackPressed();
        }
    }
}

package com.evratro.colorlines.activity;

import android.os.Bundle;
import android.support.v4.app.am;
import android.support.v4.app.p;
import android.support.v4.app.z;

import com.evratro.colorlines.R;
import com.evratro.colorlines.fragments.MenuFragment;
import com.evratro.colorlines.game.GoogleGamesHelper;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final GoogleGamesHelper helper = new GoogleGamesHelper(this);

        // Replaced on every creation, including recreation, so the static always holds the newest
        // activity's helper.
        GoogleGamesHelper.instance = helper;

        // Only on first launch; after recreation the fragment manager restores the existing
        // fragments itself.
        if (savedInstanceState == null) {
            final MenuFragment fragment = MenuFragment.newInstance();
            final String tag = fragment.getClass().getSimpleName();
            final z manager = d();
            manager.d();
            am transaction = manager.a();
            transaction.a(R.id.fragment_container, fragment, tag);
            transaction.b();
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // With no back-stack entries the press falls through to the default back handling.
        if (d().e() > 0) {
            final p fragment = d().a(R.id.fragment_container);
            if (fragment != null && fragment instanceof BackPressHandler) {
                ((BackPressHandler) fragment).handleBackPress();
                handled = true;
            } else {
                d().b();
                handled = true;
            }
        }

        if (!handled){
            super.onBackPressed();
        }
    }
}

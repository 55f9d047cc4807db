package com.evratro.colorlines.fragments;

import android.os.Bundle;
import android.support.v4.app.am;
import android.support.v4.app.p;
import android.support.v4.app.s;

import com.evratro.colorlines.R;
import com.evratro.colorlines.activity.BaseActivity;

public class BaseFragment extends p {

    /**
     * Stays 0 unless the host is a BaseActivity, so showFragment needs such a host to find a
     * container.
     */
    private int containerId;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        s activity = g();

        if (activity instanceof BaseActivity) {
            containerId = R.id.fragment_container;
        }
    }

    public final boolean showFragment(final BaseFragment fragment) {
        // The class simple name is the tag, so two fragments of one class share a tag.
        final String tag = fragment.getClass().getSimpleName();

        final am transaction = B.a();
        transaction.a();
        transaction.a(containerId, fragment, tag);
        transaction.a(tag);
        transaction.c();

        return true;
    }

    protected final void popBackStackIfAny() {
        final s activity = g();

        // A detached fragment has no activity and so nothing to pop.
        if (activity == null) {
            return;
        }

        if (activity.d().e() > 0) {
            activity.d().b();
        }
    }
}

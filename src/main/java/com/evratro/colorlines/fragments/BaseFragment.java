/*
 * Base for screens that swap themselves within the activity's fragment container. showFragment
 * replaces the current fragment, tags it by class name and adds the change to the back stack.
 * popBackStackIfAny goes back one step only when the activity is attached and the stack has
 * entries.
 */
package com.evratro.colorlines.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.evratro.colorlines.R;
import com.evratro.colorlines.activity.BaseActivity;

public class BaseFragment extends Fragment {

    private int containerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();

        if (activity instanceof BaseActivity) {
            containerId = R.id.fragment_container;
        }
    }

    public final boolean showFragment(final BaseFragment fragment) {
        final String tag = fragment.getClass().getSimpleName();

        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        // Unlike commit, this does not throw after the state is saved, but the transaction may
        // then be lost when the state is restored.
        transaction.commitAllowingStateLoss();

        return true;
    }

    protected final void popBackStackIfAny() {
        final Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (activity.getFragmentManager().getBackStackEntryCount() > 0) {
            activity.getFragmentManager().popBackStack();
        }
    }
}

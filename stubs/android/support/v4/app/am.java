package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's FragmentTransaction, handing on to the platform's.
 */
public final class am {

    private final FragmentTransaction transaction;

    am(final FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Animates the transaction as a fragment opening. */
    public final am a() {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        return this;
    }

    /** Puts the fragment into the container in place of what it shows. */
    public final am a(final int containerId, final p fragment, final String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Adds the transaction to the back stack under the given name. */
    public final am a(final String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits the transaction. */
    public final int b() {
        return transaction.commit();
    }

    /** Commits the transaction even after the activity's state is saved. */
    public final int c() {
        return transaction.commitAllowingStateLoss();
    }
}

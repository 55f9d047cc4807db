package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager, handing on to the platform's.
 */
public final class z {

    private final FragmentManager manager;

    z(final FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public final am a() {
        return new am(manager.beginTransaction());
    }

    /** The fragment shown in the given container, or null. */
    public final p a(final int id) {
        return (p) manager.findFragmentById(id);
    }

    /** Pops the top back stack entry. */
    public final void b() {
        manager.popBackStack();
    }

    /** Runs the transactions still pending. */
    public final boolean d() {
        return manager.executePendingTransactions();
    }

    /** The number of back stack entries. */
    public final int e() {
        return manager.getBackStackEntryCount();
    }
}

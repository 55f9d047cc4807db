package a.a.a.a;

import android.content.Context;

/**
 * Stand-in for the crash-reporting service's entry point: a service that can't be had here, so it
 * accepts the call and does nothing more.
 */
public final class f {

    public static void a(final Context context, final Object... kits) {
    }
}

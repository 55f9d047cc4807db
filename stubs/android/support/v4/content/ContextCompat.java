package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat, handing on to the platform Context.
 */
public final class ContextCompat {

    /**
     * Calls Context.getColor on every API level; the support library uses Resources.getColor below
     * API 23.
     */
    public static int getColor(final Context context, final int id) {
        return context.getColor(id);
    }
}

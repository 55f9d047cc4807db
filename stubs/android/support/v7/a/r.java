package android.support.v7.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the support library's AlertDialog.Builder: a holds what the dialog is built from,
 * a() builds it.
 */
public class r {

    /** What the dialog is built from. */
    public static final class Params {
        /** The content view. */
        public View w;
        /** The content layout id and whether spacing was given: 0 and false with a view. */
        public int v;
        public boolean B;
    }

    public final Params a = new Params();

    private final Context context;

    public r(final Context context) {
        this.context = context;
    }

    /** Builds the dialog. */
    public final q a() {
        final q dialog = new q(context);
        dialog.setView(a.w);
        return dialog;
    }
}

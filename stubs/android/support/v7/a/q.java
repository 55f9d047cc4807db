package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the support library's AlertDialog: the platform AlertDialog.
 */
public class q extends AlertDialog {

    q(final Context context) {
        super(context);
    }
}

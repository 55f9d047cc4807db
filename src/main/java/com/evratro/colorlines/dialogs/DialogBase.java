/*
 * Shared base for dialogs: keeps the Context and a weak reference to an optional EventListener;
 * the reference is null when no listener is given.
 */
package com.evratro.colorlines.dialogs;

import android.content.Context;

import com.evratro.colorlines.game.EventListener;

import java.lang.ref.WeakReference;

abstract class DialogBase {

    protected final Context context;

    protected final WeakReference controllerRef;

    public DialogBase(final Context context,
               final EventListener controller) {

        this.context = context;

        controllerRef = controller == null
                ? null
                : new WeakReference(controller);
    }
}

/*
 * Listens to one Animator and, when it ends, sets the RelativeLayout given to the constructor
 * enabled again. Start, cancel and repeat do nothing. Android follows onAnimationCancel with
 * onAnimationEnd, so a cancelled run still re-enables the layout.
 */
package com.evratro.colorlines.logic;

import android.animation.Animator;
import android.widget.RelativeLayout;

/**
 * Attached to the last grow of the message bar.
 */
final class MessageFinishListener implements Animator.AnimatorListener {

    final RelativeLayout layout;

    MessageFinishListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Enables the bar again, which MessageStartListener disabled, once it is fully open.
        this.layout.setEnabled(true);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}

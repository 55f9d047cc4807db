/*
 * Listens to one Animator and, when it ends, sets the TextView given to the constructor to GONE,
 * so the text takes no layout space. Start, cancel and repeat do nothing. Android follows
 * onAnimationCancel with onAnimationEnd, so a cancelled shrink hides the text too.
 */
package com.evratro.colorlines.logic;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

/**
 * Attached to the second shrink of the message bar.
 */
final class MessageHideListener implements Animator.AnimatorListener {

    final TextView messageView;

    MessageHideListener(TextView messageView) {
        this.messageView = messageView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Hides the text once the bar is collapsed, so the bar grows back without it.
        this.messageView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}

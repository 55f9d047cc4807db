/*
 * Listens on the first collapse of the message bar. It disables the bar when the collapse starts
 * and shows the chosen text view once the bar has shrunk to zero width, so the text appears as the
 * bar grows back. Nothing here re-enables the bar.
 */
package com.evratro.colorlines.logic;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MessageStartListener implements Animator.AnimatorListener {

    final RelativeLayout layout;
    final TextView messageView;

    MessageStartListener(RelativeLayout layout, TextView messageView) {
        this.layout = layout;
        this.messageView = messageView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.layout.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}

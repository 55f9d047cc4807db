/*
 * A long press on the fourth menu button plays a message animation on that button and returns
 * true, so no click follows.
 */
package com.evratro.colorlines.fragments;

import android.view.View;

import com.evratro.colorlines.logic.Animations;

final class MenuLongClickListener implements View.OnLongClickListener {

    final MenuFragment fragment;

    MenuLongClickListener(final MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View v) {
        Animations.createMessageAnimation(fragment.btn4Layout, false).start();
        return true;
    }
}

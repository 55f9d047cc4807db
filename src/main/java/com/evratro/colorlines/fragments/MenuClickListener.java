/*
 * Handles taps on the four menu buttons of a MenuFragment through its package-visible fields. The
 * first cycles the board size index and the second opens a PlayFragment at that size. The third
 * starts an activity from the shared GoogleGamesHelper client or plays a message animation. The
 * fourth spins the lines text by a random angle.
 */
package com.evratro.colorlines.fragments;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.google.android.gms.common.api.p;
import com.google.android.gms.games.c_2;
import com.evratro.colorlines.R;
import com.evratro.colorlines.logic.Animations;
import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.game.GoogleGamesHelper;

import java.util.Random;

final class MenuClickListener implements View.OnClickListener {

    final MenuFragment fragment;

    MenuClickListener(final MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_btn1:
                fragment.fieldSizeIndex++;
                // Cycles 0 → 1 → 2 → 0, so the index stays within three entries.
                if (fragment.fieldSizeIndex > 2) {
                    fragment.fieldSizeIndex = 0;
                }
                fragment.updateFieldSizeText();
                break;
            case R.id.rl_btn2:
                final int size = BoardUtils.BOARD_SIZES[fragment.fieldSizeIndex];
                fragment.showFragment(PlayFragment.newInstance(size));
                break;

            case R.id.rl_btn3:
                final p apiClient = GoogleGamesHelper.instance.client;
                if (apiClient.c()) {
                    // Started from the fragment, so any result reaches its onActivityResult with
                    // request code 1972.
                    fragment.startActivityForResult(c_2.j.a(apiClient), 1972);
                } else {
                    Animations.createMessageAnimation(fragment.btn3Layout, true).start();
                }
                break;

            case R.id.rl_btn4:
                final TextView textView = fragment.linesText;
                final Random random = new Random();
                // Targets the current angle plus 150 to 640 degrees, since nextInt(491) gives 0 to
                // 490; e.g. a draw of 200 at rotation 30 animates to 380.
                final ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.ROTATION, random.nextInt(491) + textView.getRotation() + 150);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                break;
        }
    }
}

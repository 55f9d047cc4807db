/*
 * Builds the game's property animations: fade-out and fade-in sets that animate the alpha of each
 * listed cell's drawable in parallel, and a four-step message bar sequence that scales the bar's
 * width down, up, down after a pause, and up again. Cells are looked up as views[y][x], row first.
 * The message sequence passes its bar and chosen text view to MessageStartListener,
 * MessageFinishListener and MessageHideListener, which are attached to particular steps.
 */
package com.evratro.colorlines.logic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratro.colorlines.R;
import com.evratro.colorlines.geometry.Point;
import com.evratro.colorlines.view.CellView;

import java.util.ArrayList;

public final class Animations {

    /**
     * Each point's drawable goes from alpha 255 to 0 at the same time, and an empty list gives a
     * set with no child animators. Callers attach listeners and start the set.
     */
    public static AnimatorSet createFadeOut(CellView[][] views, ArrayList points) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();

        for (int i = 0; i < points.size(); i++) {
            Point point = (Point) points.get(i);
            Animator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(views[point.y][point.x]
                    .getDrawable(),
                    PropertyValuesHolder.ofInt("alpha", new int[] {
                                    255, 0
                            }));
            animatorList.add(objectAnimator);
        }

        animatorSet.playTogether(animatorList);
        return animatorSet;
    }

    /**
     * Mirror of createFadeOut that runs alpha from 0 to 255, used to show freshly spawned balls.
     */
    public static AnimatorSet createFadeIn(CellView[][] views, ArrayList points) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();

        for (int i = 0; i < points.size(); i++) {
            Point point = (Point) points.get(i);
            Animator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(views[point.y][point.x]
                    .getDrawable(),
                    PropertyValuesHolder.ofInt("alpha", new int[] {
                                    0, 255
                            }));
            animatorList.add(objectAnimator);
        }

        animatorSet.playTogether(animatorList);
        return animatorSet;
    }

    public static Animator createMessageAnimation(RelativeLayout messageBarLayout, boolean isError) {
        AnimatorSet animatorSet = new AnimatorSet();

        // isError picks which text view in the bar the start listener will reveal.
        TextView messageView = isError ? (TextView) messageBarLayout.findViewById(R.id.tv_error)
                : (TextView) messageBarLayout.findViewById(R.id.tv_info);

        Animator layoutDisappearing = ObjectAnimator.ofFloat(messageBarLayout, View.SCALE_X, new float[] {
                1.0f, 0.0f
        });
        layoutDisappearing.addListener(new MessageStartListener(messageBarLayout, messageView));

        Animator layoutAppearing = ObjectAnimator.ofFloat(messageBarLayout, View.SCALE_X, new float[] {
                0.0f, 1.0f
        });

        Animator layoutAppearingAgain = ObjectAnimator.ofFloat(messageBarLayout, View.SCALE_X, new float[] {
                0.0f, 1.0f
        });
        layoutAppearingAgain.addListener(new MessageFinishListener(messageBarLayout));

        Animator layoutDisappearingAgain = ObjectAnimator.ofFloat(messageBarLayout, View.SCALE_X, new float[] {
                1.0f, 0.0f
        });
        layoutDisappearingAgain.addListener(new MessageHideListener(messageView));
        // The pause falls after the bar has grown back, so the message stays fully shown for these
        // 1000 ms before the bar collapses again.
        layoutDisappearingAgain.setStartDelay(1000l);

        // The play order differs from the declaration order: collapse, expand with the text now
        // visible, delayed collapse, then expand.
        animatorSet.playSequentially(new Animator[] {
                layoutDisappearing, layoutAppearing, layoutDisappearingAgain, layoutAppearingAgain
        });
        return animatorSet;
    }
}

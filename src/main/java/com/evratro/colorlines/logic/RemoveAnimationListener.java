/*
 * Finishes a line removal started by GameLogic.removeMatches: when the fade-out ends, it marks
 * each matched cell empty with state 254. It then scans the board and, if no cell holds a ball,
 * spawns three random balls and fades them in. spawnBalls calls removeMatches again, which
 * attaches a new listener, so removal and spawning chain through animation ends.
 */
package com.evratro.colorlines.logic;

import android.animation.Animator;

import com.evratro.colorlines.game.Counter;
import com.evratro.colorlines.geometry.Point;
import com.evratro.colorlines.view.CellView;

import java.util.ArrayList;
import java.util.Iterator;

final class RemoveAnimationListener implements Animator.AnimatorListener {

    final CellView[][] views;
    final ArrayList points;
    final Counter score;

    RemoveAnimationListener(CellView[][] views, ArrayList points, Counter score) {
        this.views = views;
        this.points = points;
        this.score = score;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // An empty list, as when no line was found, skips straight to the board check.
        if (this.points != null && this.points.size() > 0) {
            Iterator iterator = this.points.iterator();
            while (iterator.hasNext()) {
                // we know that it is Point
                Point point = (Point) iterator.next();
                this.views[point.y][point.x].setState(254);
            }
        }

        // new balls are spawned only once the whole board is empty
        boolean boardEmpty = true;
        // Both loops break at the first occupied cell; the flag stays true only after every cell
        // has been checked.
        for (int i = 0; i < this.views.length; i++) {
            for (int j = 0; j < this.views[i].length; j++) {
                if (this.views[i][j].getState() != 254) {
                    boardEmpty = false;
                    break;
                }
            }
            if (!boardEmpty) {
                break;
            }
        }
        if (boardEmpty) {
            Animations.createFadeIn(this.views, GameLogic.spawnBalls(this.views, GameLogic.randomColors(), this.score)).start();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}

/*
 * Applies the board rules to a grid of CellView, where state 254 means empty and 255 to 261 are
 * ball colors. spawnBalls drops three balls on random empty cells and checks each one with
 * removeMatches. removeMatches scans the eight directions around the new ball, starts a fade-out
 * of any completed line and reports how many cells it will clear. The cells are only set empty
 * when that fade-out ends, in RemoveAnimationListener, which may call spawnBalls again.
 */
package com.evratro.colorlines.logic;

import android.animation.AnimatorSet;

import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.game.Counter;
import com.evratro.colorlines.geometry.Point;
import com.evratro.colorlines.view.CellView;

import java.util.ArrayList;
import java.util.Random;

public final class GameLogic {

    /**
     * Returns the filled points in spawn order; with fewer than three empty cells nothing is
     * placed and the list is empty.
     */
    public static ArrayList spawnBalls(CellView[][] cells, int[] colors, Counter score) {
        ArrayList empties = findEmptyCells(cells);
        ArrayList points = new ArrayList();
        Random random = new Random();
        if (empties.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                Point spawnPoint = (Point) empties.get(random.nextInt(empties.size()));
                // The color is set before removeMatches so that the scan reads the new ball's
                // color at this point.
                cells[spawnPoint.y][spawnPoint.x].setState(colors[i]);
                // Adds the number of cells that will fade out; those cells stay occupied until the
                // animation ends.
                score.value += removeMatches(cells, spawnPoint, score);
                points.add(spawnPoint);
                // Drops the used cell so that the next pick cannot land on it.
                empties.remove(spawnPoint);
            }
        }
        return points;
    }

    public static int[] randomColors() {
        Random random = new Random();
        int[] result = new int[3];
        for (int i = 0; i < 3; i++) {
            // nextInt(7) gives 0 to 6, so colors fall in 255 to 261 and never equal the empty
            // marker 254.
            result[i] = random.nextInt(7) + 255;
        }
        return result;
    }

    public static ArrayList findEmptyCells(CellView[][] cells) {
        ArrayList points = new ArrayList();
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                if (cells[i][j].getState() == 254) {
                    // x is the column and y the row, matching the views[y][x] indexing; points
                    // come out row by row.
                    points.add(new Point(j, i));
                }
            }
        }
        return points;
    }

    public static int removeMatches(CellView[][] cells, Point point, Counter counter) {
        int[][] state = BoardUtils.getBoardState(cells);
        int minMatch;
        // a 5x5 board needs lines of 3, larger boards lines of 5
        switch (state.length) {
            case 5:
                minMatch = 3;
                break;
            default:
                minMatch = 5;
                break;
        }
        // The placed ball is always in the result, so it is counted once however many axes
        // qualify.
        ArrayList resultList = new ArrayList();
        resultList.add(point);
        // Opposite directions share one list per axis, so a line's length counts the cells on both
        // sides of the ball.
        ArrayList leftRightPoints = new ArrayList();
        ArrayList upDownPoints = new ArrayList();
        ArrayList upLeftDownRightPoints = new ArrayList();
        ArrayList downLeftUpRightPoints = new ArrayList();
        int color = state[point.y][point.x];
        boolean activeRight = true;
        boolean activeLeft = true;
        boolean activeDown = true;
        boolean activeUp = true;
        boolean activeDownRight = true;
        boolean activeUpLeft = true;
        boolean activeDownLeft = true;
        boolean activeUpRight = true;
        int i = 1;
        // Each direction walks outward one step per pass and stops at the board edge or at the
        // first cell of a different color.
        while (activeRight || activeLeft || activeDown || activeUp || activeDownRight || activeUpLeft || activeDownLeft
                || activeUpRight) {
            Point newPoint;
            if (activeRight) {
                newPoint = new Point(point.x + i, point.y);
                if (newPoint.x < state[newPoint.y].length) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        leftRightPoints.add(newPoint);
                    } else {
                        activeRight = false;
                    }
                } else {
                    activeRight = false;
                }
            }
            if (activeLeft) {
                newPoint = new Point(point.x - i, point.y);
                if (newPoint.x >= 0) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        leftRightPoints.add(newPoint);
                    } else {
                        activeLeft = false;
                    }
                } else {
                    activeLeft = false;
                }
            }
            if (activeDown) {
                newPoint = new Point(point.x, point.y + i);
                if (newPoint.y < state.length) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        upDownPoints.add(newPoint);
                    } else {
                        activeDown = false;
                    }
                } else {
                    activeDown = false;
                }
            }
            if (activeUp) {
                newPoint = new Point(point.x, point.y - i);
                if (newPoint.y >= 0) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        upDownPoints.add(newPoint);
                    } else {
                        activeUp = false;
                    }
                } else {
                    activeUp = false;
                }
            }
            if (activeDownRight) {
                newPoint = new Point(point.x + i, point.y + i);
                // y is checked first so that state[newPoint.y] is never indexed out of range; the
                // same short-circuit order guards the other diagonals.
                if (newPoint.y < state.length && newPoint.x < state[newPoint.y].length) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        upLeftDownRightPoints.add(newPoint);
                    } else {
                        activeDownRight = false;
                    }
                } else {
                    activeDownRight = false;
                }
            }
            if (activeUpLeft) {
                newPoint = new Point(point.x - i, point.y - i);
                if (newPoint.y >= 0 && newPoint.x >= 0) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        upLeftDownRightPoints.add(newPoint);
                    } else {
                        activeUpLeft = false;
                    }
                } else {
                    activeUpLeft = false;
                }
            }
            if (activeDownLeft) {
                newPoint = new Point(point.x - i, point.y + i);
                if (newPoint.y < state.length && newPoint.x >= 0) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        downLeftUpRightPoints.add(newPoint);
                    } else {
                        activeDownLeft = false;
                    }
                } else {
                    activeDownLeft = false;
                }
            }
            if (activeUpRight) {
                newPoint = new Point(point.x + i, point.y - i);
                if (newPoint.y >= 0 && newPoint.x < state[newPoint.y].length) {
                    if (state[newPoint.y][newPoint.x] == color) {
                        downLeftUpRightPoints.add(newPoint);
                    } else {
                        activeUpRight = false;
                    }
                } else {
                    activeUpRight = false;
                }
            }
            i++;
            // No run from the ball can be longer than state.length - 1 cells in one direction, so
            // the loop also ends there.
            if (i >= state.length) {
                break;
            }
        }
        // An axis counts when it holds at least minMatch - 1 cells besides the ball. With minMatch
        // 5, two balls to the left and two to the right give 4, so 5 cells are cleared. One to the
        // left and two to the right give 3, and that axis is dropped.
        addIfEnough(resultList, leftRightPoints, minMatch - 1);
        addIfEnough(resultList, upDownPoints, minMatch - 1);
        addIfEnough(resultList, upLeftDownRightPoints, minMatch - 1);
        addIfEnough(resultList, downLeftUpRightPoints, minMatch - 1);
        // Any qualifying axis already brings the size to at least minMatch, so this only clears
        // the lone ball when no axis qualified.
        if (resultList.size() < minMatch) {
            resultList.clear();
        }

        // The fade-out is started even for an empty list; clearing the cells and any respawn
        // happen in the listener.
        AnimatorSet animatorSet = Animations.createFadeOut(cells, resultList);
        animatorSet.addListener(new RemoveAnimationListener(cells, resultList, counter));
        animatorSet.start();

        // The count is returned before the cells are actually cleared.
        return resultList.size();
    }

    /**
     * Appends all of temp to result only when temp has at least minSize entries.
     */
    private static void addIfEnough(ArrayList result, ArrayList temp, int minSize) {
        if (temp.size() >= minSize) {
            result.addAll(temp);
        }
    }
}

/*
 * Runs one game of lines on a square grid of CellView balls. The player taps a ball to select it,
 * then taps an empty cell to move it there. onToggled finds a route with a distance flood fill,
 * animateMove slides movingCell along it, and the animation callbacks place the ball, then clear
 * matches or spawn the next colors. Undo is a one-step snapshot in undoState, taken as each move
 * starts. Board and score survive pauses through AppPrefs, and survive recreation through the
 * saved gameInProgress flag, which onCreate reads back as freshGame.
 */
package com.evratro.colorlines.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.evratro.colorlines.R;
import com.evratro.colorlines.activity.BackPressHandler;
import com.evratro.colorlines.dialogs.GameDialog;
import com.evratro.colorlines.game.AppPrefs;
import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.game.Counter;
import com.evratro.colorlines.game.EventListener;
import com.evratro.colorlines.game.GoogleGamesHelper;
import com.evratro.colorlines.logic.Animations;
import com.evratro.colorlines.logic.BoardGrid;
import com.evratro.colorlines.logic.GameLogic;
import com.evratro.colorlines.logic.IndexRangeIterator;
import com.evratro.colorlines.geometry.Point;
import com.evratro.colorlines.view.CellView;
import com.evratro.colorlines.view.NextHolderView;
import com.evratro.colorlines.view.OnToggledListener;

import java.util.ArrayList;

public final class PlayFragment extends BaseFragment
        implements Animator.AnimatorListener, BackPressHandler, EventListener, OnToggledListener {

    /**
     * Destination of the move being animated; onAnimationEnd drops the ball here.
     */
    private Point targetPosition;
    private GameDialog dialogs;
    private int gridSize;
    /**
     * Cleared for the length of a move animation so taps cannot start a second move.
     */
    private boolean inputEnabled;
    private boolean gameInProgress;
    private boolean freshGame;
    TextView scoreView;
    private TextView undoButton;
    GridLayout gridView;
    CellView movingCell;
    NextHolderView nextHolder;
    /**
     * Indexed [y][x]; it is built from the square gridSize, so the row count and column count
     * match.
     */
    CellView[][] cells;
    BoardGrid undoState;
    Counter score;
    /**
     * Ball chosen by the last tap, or null. onAnimationStart empties this cell and onAnimationEnd
     * clears the field.
     */
    Point selectedPosition;

    private final View.OnClickListener clickListener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PlayFragment() {
        clickListener = new UndoClickListener(this);
        layoutListener = new GridLayoutListener(this);
    }

    /**
     * With no arguments, onCreate takes the size from a stored board if one exists, else from
     * BoardUtils.BOARD_SIZES[2].
     */
    public static PlayFragment create() {
        return new PlayFragment();
    }

    public static PlayFragment newInstance(final int size) {
        final Bundle args = new Bundle();
        // Read back under the same key by onCreate, which uses it only when there is no saved
        // instance state.
        args.putInt("KEY_0", size);

        final PlayFragment fragment = new PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        freshGame = false;
        // Size comes from saved state first, then arguments, then the stored board. freshGame
        // makes onViewCreated restore the stored board and score instead of spawning new balls:
        // after recreation when a game was running, since onPause has just stored it, and when a
        // board has been stored.
        if (savedInstanceState != null) {
            gridSize = savedInstanceState.getInt("KEY_0");
            freshGame = savedInstanceState.getBoolean("KEY_1");
        } else if (getArguments() != null && getArguments().containsKey("KEY_0")) {
            gridSize = getArguments().getInt("KEY_0");
        } else {
            final int[][] board = AppPrefs.instance.loadBoard();
            gridSize = board != null ? board.length : BoardUtils.BOARD_SIZES[2];
            freshGame = board != null;
        }
        dialogs = new GameDialog(getContext(), this);
        // Snapshot holder sized to the grid; its cells and count are replaced at the start of
        // every move.
        undoState = new BoardGrid(gridSize);
        score = new Counter();
        inputEnabled = true;
        // Starts true so onPause stores the board from the first pause on.
        gameInProgress = true;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scoreView = (TextView) view.findViewById(R.id.tv_score);
        undoButton = (Button) view.findViewById(R.id.btn_undo);
        gridView = (GridLayout) view.findViewById(R.id.field);
        movingCell = (CellView) view.findViewById(R.id.cv_anim);
        nextHolder = (NextHolderView) view.findViewById(R.id.next_holder);

        // Undo starts disabled because no move has been snapshotted yet.
        setUndoEnabled(false);
        // Style the animated cell: padding and transparent background
        final int padding = (int) (movingCell.getResources().getDimension(R.dimen.cell_padding)
                / movingCell.getResources().getDisplayMetrics().density);
        movingCell.setPadding(padding, padding, padding, padding);
        movingCell.setBackgroundColor(ContextCompat.getColor(movingCell.getContext(), android.R.color.transparent));
        gridView.setRowCount(gridSize);
        gridView.setColumnCount(gridSize);
        cells = new CellView[gridView.getColumnCount()][gridView.getRowCount()];
        for (int y = 0; y < gridView.getRowCount(); ++y) {
            for (int x = 0; x < gridView.getColumnCount(); ++x) {
                final CellView cell = new CellView(getContext(), x, y);
                cell.setOnToggledListener(this);
                cells[y][x] = cell;
                gridView.addView(cell);
            }
        }

        // Restoring uses up the stored game: AppPrefs is cleared, so a later launch without
        // arguments starts a new board unless onPause stores one again.
        if (freshGame) {
            final int[][] board = AppPrefs.instance.loadBoard();
            BoardUtils.setBoardState(cells, board);
            score.value = AppPrefs.instance.preferences.getInt("KEY_1", 0);
            AppPrefs.instance.clear();
        } else {
            GameLogic.spawnBalls(cells, GameLogic.randomColors(), score);
        }
        scoreView.setText(String.valueOf(score.value));
        // These colors are what the turn spawns after a move that clears nothing.
        nextHolder.setColors(GameLogic.randomColors());

        undoButton.setOnClickListener(clickListener);
        // Cell sizes depend on the grid's measured size, so GridLayoutListener sets them after
        // layout.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void animateMove(final ArrayList<Point> path, final int movingState) {
        movingCell.setState(movingState);
        final CellView[][] grid = cells;
        // Only turning points are kept, so each straight run becomes one animation segment.
        final ArrayList<Point> simplifiedPath = BoardUtils.removeCollinear(path);
        final CellView cellView = movingCell;
        final AnimatorSet animatorSet = new AnimatorSet();
        final ArrayList<Animator> animators = new ArrayList<>();
        // The ball jumps to the start cell before the first segment plays.
        final float[] firstPos = BoardUtils.getCellScreenPosition(grid, simplifiedPath.get(0));
        cellView.setX(firstPos[0]);
        cellView.setY(firstPos[1]);
        // Each segment moves X and Y together to the next corner. The segments play one after
        // another, with the bounce interpolator set on the whole set.
        for (int i = 1; i < simplifiedPath.size(); ++i) {
            final float[] pos = BoardUtils.getCellScreenPosition(grid, simplifiedPath.get(i));
            final ObjectAnimator animX = ObjectAnimator.ofFloat(cellView, View.X, pos[0]);
            final ObjectAnimator animY = ObjectAnimator.ofFloat(cellView, View.Y, pos[1]);
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(animX, animY);
            animators.add(set);
        }
        animatorSet.playSequentially(animators);
        animatorSet.setInterpolator(new BounceInterpolator());
        // This fragment's callbacks change the board: onAnimationStart empties the origin and
        // onAnimationEnd fills the target.
        animatorSet.addListener(this);
        animatorSet.start();
    }

    @Override
    public void onToggled(final CellView cell) {
        if (!inputEnabled) {
            return;
        }
        // 254 marks an empty cell. Tapping a ball reselects it; tapping an empty cell tries to
        // move the selected ball there.
        if (cell.getState() != 254) {
            setCellSelected(false);
            selectedPosition = cell.getPosition();
            setCellSelected(true);
        } else if (selectedPosition != null) {
            setCellSelected(false);
            targetPosition = cell.getPosition();
            // Color of the selected ball, handed to movingCell for the animation.
            final int movingState = cells[selectedPosition.y][selectedPosition.x].getState();
            // The search runs from the target toward the selected ball, so walking back from the
            // ball gives the path in travel order.
            final Point startPos = targetPosition;
            final Point endPos = selectedPosition;
            // Working copy of the board: the target is 0 as the flood source and the selected ball
            // is 253 as the goal. Only cells still holding 254 get labelled with distances.
            int[][] field = BoardUtils.copyMatrix(BoardUtils.getBoardState(cells));
            field[startPos.y][startPos.x] = 0;
            field[endPos.y][endPos.x] = 253;
            // Spread distances from the target until the selected ball is reached
            int counter = 0;
            // Pass counter labels each 254 neighbor of a cell holding counter with counter + 1,
            // and stops as soon as a neighbor is 253. Example: ball at (0,0), target at (2,0) on
            // an empty row. Pass 0 labels (1,0) as 1, then pass 1 finds (0,0) beside it and stops.
            search:
            for (; counter < 255; ++counter) {
                final IndexRangeIterator rows = new IndexRangeIterator(startPos.y, endPos.y, field.length);
                while (rows.hasNext()) {
                    final int i = rows.index;
                    final IndexRangeIterator columns = new IndexRangeIterator(startPos.x, endPos.x, field[i].length);
                    while (columns.hasNext()) {
                        final int j = columns.index;
                        if (field[i][j] == counter) {
                            if (i + 1 < field.length) {
                                if (field[i + 1][j] == 253) break search;
                                if (field[i + 1][j] == 254)
                                    field[i + 1][j] = counter + 1;
                            }
                            if (i - 1 >= 0) {
                                if (field[i - 1][j] == 253) break search;
                                if (field[i - 1][j] == 254)
                                    field[i - 1][j] = counter + 1;
                            }
                            if (j + 1 < field[i].length) {
                                if (field[i][j + 1] == 253) break search;
                                if (field[i][j + 1] == 254)
                                    field[i][j + 1] = counter + 1;
                            }
                            if (j - 1 >= 0) {
                                if (field[i][j - 1] == 253) break search;
                                if (field[i][j - 1] == 254)
                                    field[i][j - 1] = counter + 1;
                            }
                        }
                        columns.step();
                    }
                    rows.step();
                }
            }
            // Running 255 passes without reaching the ball means no route, and a null field skips
            // the move.
            if (counter >= 255) field = null;
            ArrayList<Point> path = null;
            if (field != null) {
                // Walk back from the selected ball along decreasing distances
                counter = 253;
                path = new ArrayList<Point>();
                path.add(endPos);
                Point currentPos = endPos;
                while (true) {
                    Point nextPos;
                    if (currentPos.y + 1 < field.length && field[currentPos.y + 1][currentPos.x] < counter) {
                        counter = field[currentPos.y + 1][currentPos.x];
                        nextPos = new Point(currentPos.x, currentPos.y + 1);
                    } else {
                        // nextPos stays on the current cell when the cell below is not lower.
                        nextPos = currentPos;
                    }
                    if (currentPos.y - 1 >= 0 && field[currentPos.y - 1][currentPos.x] < counter) {
                        counter = field[currentPos.y - 1][currentPos.x];
                        nextPos = new Point(currentPos.x, currentPos.y - 1);
                    }
                    if (currentPos.x + 1 < field[currentPos.y].length && field[currentPos.y][currentPos.x + 1] < counter) {
                        counter = field[currentPos.y][currentPos.x + 1];
                        nextPos = new Point(currentPos.x + 1, currentPos.y);
                    }
                    if (currentPos.x - 1 >= 0 && field[currentPos.y][currentPos.x - 1] < counter) {
                        counter = field[currentPos.y][currentPos.x - 1];
                        nextPos = new Point(currentPos.x - 1, currentPos.y);
                    }
                    // Keeps a cell from being added twice when no neighbor was lower.
                    if (!path.contains(nextPos)) {
                        path.add(nextPos);
                    }
                    // Reaching 0 means the target cell has been added.
                    if (counter == 0 || counter == 253) {
                        break;
                    }
                    currentPos = nextPos;
                }
            }
            // A path holding only the starting cell has nothing to animate.
            if (path != null && path.size() > 1)
                animateMove(path, movingState);
        }
    }

    /**
     * dirty is the guard UndoClickListener checks, so it always follows the button state.
     */
    void setUndoEnabled(final boolean enabled) {
        undoState.dirty = enabled;
        undoButton.setEnabled(enabled);
        final int colorInt;
        if (!enabled) {
            colorInt = ContextCompat.getColor(getContext(), R.color.disabled);
        } else {
            colorInt = ContextCompat.getColor(getContext(), R.color.white);
        }
        undoButton.setTextColor(colorInt);
        Drawable drawable = undoButton.getCompoundDrawables()[0];
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // users of the same resource.
        drawable = drawable.mutate();
        // MULTIPLY tints the icon to the same color as the text.
        drawable.setColorFilter(colorInt, PorterDuff.Mode.MULTIPLY);
        undoButton.setCompoundDrawables(drawable, null, null, null);
    }

    void setCellSelected(final boolean selected) {
        if (selectedPosition != null)
            cells[selectedPosition.y][selectedPosition.x].setSelected(selected);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        movingCell.setVisibility(View.GONE);
        // movingCell still holds the state set in animateMove, which is the moving ball's color.
        cells[targetPosition.y][targetPosition.x].setState(movingCell.getState());
        // Matches are looked for around the landing cell only.
        final int destroyedCount = GameLogic.removeMatches(cells, targetPosition, score);
        if (destroyedCount == 0) {
            final ArrayList<Point> spawned = GameLogic.spawnBalls(cells, nextHolder.colors, score);
            // The game ends when no ball could be spawned, or when the spawn filled the last empty
            // cell.
            if (spawned.size() != 0 && GameLogic.findEmptyCells(cells).size() != 0) {
                Animations.createFadeIn(cells, spawned).start();
            } else {
                // Clearing gameInProgress stops onPause from saving the finished board.
                gameInProgress = false;
                GoogleGamesHelper.instance.submitScore(getContext(), score.value, gridSize);
                dialogs.show(R.id.code_game_over, score.value);
            }
            // New next colors are rolled only on turns that spawned.
            nextHolder.setColors(GameLogic.randomColors());
            // Undo is offered after a turn that spawned, while a move that cleared balls disables
            // it.
            setUndoEnabled(true);
        } else {
            score.value += destroyedCount;
            setUndoEnabled(false);
        }
        scoreView.setText(String.valueOf(score.value));
        // Input is released only here, once the board has settled.
        selectedPosition = null;
        inputEnabled = true;
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        inputEnabled = false;
        // The snapshot is taken before the origin is emptied, so undo restores the ball at its
        // start cell with the score from before the move.
        undoState.cells = BoardUtils.getBoardState(cells);
        undoState.count = score.value;
        movingCell.setVisibility(View.VISIBLE);
        // The origin shows empty while movingCell carries the ball.
        cells[selectedPosition.y][selectedPosition.x].setState(254);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("KEY_0", gridSize);
        // onCreate reads this back as freshGame, so a running game is reloaded from the board that
        // onPause stored.
        outState.putBoolean("KEY_1", gameInProgress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finished or abandoned games are not stored, so the next launch starts a new board.
        if (gameInProgress) {
            final int[][] field = BoardUtils.getBoardState(cells);
            final int count = score.value;
            // The keys match those read in onCreate and onViewCreated.
            AppPrefs.instance.preferences.edit()
                            .putString("KEY_0", BoardUtils.toJson(field))
                            .putInt("KEY_1", count)
                            .apply();
        }
    }

    @Override
    public void onEvent(final int eventCode, final Object... args) {
        switch (eventCode) {
            case R.id.code_exit_game:
                // A false answer leaves the game: the score is submitted and saving on pause
                // stops.
                final boolean yes = (boolean) args[0];
                if (!yes) {
                    GoogleGamesHelper.instance.submitScore(getContext(), score.value, gridSize);
                    gameInProgress = false;
                    popBackStackIfAny();
                }
                break;
            case R.id.code_game_over:
                final boolean playAgain = (boolean) args[0];
                // Play again spawns from the next colors already shown, and undo is reset because
                // the snapshot belongs to the old game.
                if (playAgain) {
                    score.value = 0;
                    BoardUtils.clearBoard(cells);
                    GameLogic.spawnBalls(cells, nextHolder.colors, score);
                    scoreView.setText(String.valueOf(score.value));
                    setUndoEnabled(false);
                    gameInProgress = true;
                } else {
                    popBackStackIfAny();
                }
                break;
        }
    }

    @Override
    public boolean handleBackPress() {
        // Returning true consumes the back press; the game is left only through the exit dialog's
        // answer in onEvent.
        dialogs.show(R.id.code_exit_game);
        return true;
    }
}

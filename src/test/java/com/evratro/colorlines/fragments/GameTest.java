/*
 * Drives MainActivity through Robolectric as a user would, with clicks on the menu, touches on
 * board cells, back presses and dialog buttons, then checks the shown fragment, texts, board
 * states, score and saved game. The main looper is paused, so each test moves time forward itself
 * with idle, and shown waits half a second before it reads the fragment container. Boards go in
 * and out through BoardUtils as int arrays of cell states, indexed [y][x]. Tests that need a
 * signed-in games client set it on GoogleGamesHelper.instance, whose client starts signed out.
 */
package com.evratro.colorlines.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evratro.colorlines.R;
import com.evratro.colorlines.activity.MainActivity;
import com.evratro.colorlines.game.AppPrefs;
import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.game.GoogleGamesHelper;
import com.google.android.gms.games.internal.l;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The game's jobs, through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The state of an empty cell in the int boards: empty fills whole boards with it, and the
     * tests use states from 255 up as ball colours.
     */
    private static final int E = 254;

    /**
     * Both fields are replaced when a test recreates the activity, so the helpers below always
     * work on the current one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Frames then come with the clock, so animations take their real time.
        ShadowChoreographer.setPaused(true);
        // setup takes the activity through create, start, postCreate and resume and makes it
        // visible, as a launch does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Runs the main looper for the given time, a frame at a time. */
    private static void idle(final int millis) {
        // The bound is inclusive, so the time is rounded up to whole 16 ms steps: idle(500) runs
        // 32 steps, 512 ms, and idle(5000) runs 313 steps, 5008 ms.
        for (int time = 0; time <= millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private Object shown() {
        // The half second lets pending fragment transactions and their animations finish;
        // findFragmentById gives null if the container holds nothing.
        idle(500);
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Dialog dialog(final int messageId) {
        // getLatestDialog gives null when no dialog was shown, and then this line fails with a
        // NullPointerException rather than an assertion.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(messageId), label(dialog, R.id.text));
        return dialog;
    }

    private static String label(final Dialog dialog, final int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    private PlayFragment play(final int[][] board) {
        // rl_btn2 starts a game on the size the menu title shows: a 9-cell side by default, 5
        // after one rl_btn1 click and 7 after two, as the tests below check.
        activity.findViewById(R.id.rl_btn2).performClick();
        final PlayFragment fragment = (PlayFragment) shown();
        if (board != null) {
            // Overwrites the balls the new game placed, so the test's array is the whole board.
            // Tests pass arrays of the grid's own size.
            BoardUtils.setBoardState(fragment.cells, board);
        }
        return fragment;
    }

    private static void tap(final PlayFragment fragment, final int x, final int y) {
        // cells is indexed [y][x], so x picks the column. The tests send only a lone ACTION_DOWN,
        // with no ACTION_UP, to select a ball or target a cell.
        fragment.cells[y][x].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private void move(final PlayFragment fragment, final int fromX, final int fromY, final int toX, final int toY) {
        tap(fragment, fromX, fromY);
        tap(fragment, toX, toY);
        // About 5 s lets the ball run its path and the clearing or spawning after it finish, so
        // the board is settled before a test reads it.
        idle(5000);
    }

    private static int[][] empty(final int size) {
        final int[][] board = new int[size][size];
        for (final int[] row : board) {
            Arrays.fill(row, E);
        }
        return board;
    }

    private static int balls(final PlayFragment fragment) {
        // Balls are the cells minus the empty cells: a 9 by 9 board with one ball gives 81 - 80 =
        // 1.
        return fragment.cells.length * fragment.cells.length - com.evratro.colorlines.logic.GameLogic.findEmptyCells(fragment.cells).size();
    }

    @Test
    public void menuTitleCyclesThroughBoardSizes() {
        // The menu starts on the last size. Each rl_btn1 click moves the title to the next size
        // and wraps around, so three clicks read sizes 0, 1 and 2 in turn.
        assertTrue(shown() instanceof MenuFragment);
        final String[] sizes = activity.getResources().getStringArray(R.array.field_size);
        assertEquals(sizes[2], text(R.id.tv_main));
        for (final int index : new int[] {0, 1, 2}) {
            activity.findViewById(R.id.rl_btn1).performClick();
            assertEquals(sizes[index], text(R.id.tv_main));
        }
    }

    @Test
    public void linesTitleTurnsForwardOnTap() {
        final View lines = activity.findViewById(R.id.tv_lines);
        // A click on rl_btn4 turns tv_lines; two seconds give it at least 150 degrees.
        activity.findViewById(R.id.rl_btn4).performClick();
        idle(2000);
        assertTrue(lines.getRotation() >= 150);
    }

    @Test
    public void messageBarsShowThenResetEnabled() {
        final View errorBar = activity.findViewById(R.id.rl_btn3);
        // With the games client signed out, rl_btn3 shows the error bar, not the leaderboards.
        errorBar.performClick();
        idle(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error).getVisibility());
        // The bar stays disabled while the message runs. About 3.5 s after the click, the text is
        // GONE and the bar is enabled again, which is the work of MessageHideListener and
        // MessageFinishListener.
        assertFalse(errorBar.isEnabled());
        idle(3000);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_error).getVisibility());
        assertTrue(errorBar.isEnabled());

        final View infoBar = activity.findViewById(R.id.rl_btn4);
        // A long click on rl_btn4 runs the same show, hide and re-enable sequence on the info bar.
        infoBar.performLongClick();
        idle(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_info).getVisibility());
        idle(3000);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_info).getVisibility());
        assertTrue(infoBar.isEnabled());
    }

    @Test
    public void signedInLeaderboardsButtonStartsLeaderboards() {
        // Signs the shared games client in, so the click below opens the leaderboards instead of
        // the error bar.
        GoogleGamesHelper.instance.client.setSignedIn(true);
        activity.findViewById(R.id.rl_btn3).performClick();
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The leaderboards screen is started for a result with request code 1972 and the action of
        // the games client's leaderboards Intent.
        assertEquals(1972, started.requestCode);
        assertEquals(GoogleGamesHelper.instance.client.games.m().getAction(), started.intent.getAction());
    }

    @Test
    public void backOnBoardAsksThenLeavingSubmitsScoreAndShowsMenu() {
        GoogleGamesHelper.instance.client.setSignedIn(true);
        // Two clicks move the title from sizes[2] through sizes[0] to sizes[1], the 7-cell board
        // asserted below.
        activity.findViewById(R.id.rl_btn1).performClick();
        activity.findViewById(R.id.rl_btn1).performClick();
        final PlayFragment fragment = play(null);
        assertEquals(7, fragment.cells.length);
        // The score is set directly rather than earned; leaving is expected to submit exactly this
        // value.
        fragment.score.value = 42;

        // Back on the board asks before leaving: the positive button stays and the negative button
        // leaves.
        activity.onBackPressed();
        final Dialog dialog = dialog(R.string.are_you_leaving);
        assertEquals(activity.getString(R.string.stay), label(dialog, R.id.btn_positive));
        assertEquals(activity.getString(R.string.leave), label(dialog, R.id.btn_negative));
        dialog.findViewById(R.id.btn_negative).performClick();

        // Leaving submits 42 under the 7x7 leaderboard id, where l keeps the best score per id. It
        // also clears the saved board, so loadBoard gives null.
        assertTrue(shown() instanceof MenuFragment);
        final l service = (l) GoogleGamesHelper.instance.client.games.k();
        assertEquals(Long.valueOf(42), service.scores.get(activity.getString(R.string.leaderboard_7x7)));
        assertNull(AppPrefs.instance.loadBoard());
    }

    @Test
    public void tapSelectsBallAndMovesItAlongFreePathOnly() {
        final int[][] board = empty(9);
        board[0][0] = 255;
        // (8, 8) is walled off by balls.
        board[7][8] = 256;
        board[8][7] = 257;
        final PlayFragment fragment = play(board);

        tap(fragment, 0, 0);
        // The first tap on a ball selects it.
        assertEquals(0, fragment.selectedPosition.x);
        assertEquals(0, fragment.selectedPosition.y);
        tap(fragment, 8, 8);
        // With no free path, the move is refused. The board equals the one the test set, so no
        // ball moved and none spawned.
        idle(5000);
        assertTrue(Arrays.deepEquals(board, BoardUtils.getBoardState(fragment.cells)));

        move(fragment, 0, 0, 4, 6);
        // The free target (4,6) takes the ball, read at cells[6][4].
        assertEquals(255, fragment.cells[6][4].getState());
    }

    @Test
    public void completedLineIsClearedAndScoredWithoutSpawn() {
        final int[][] board = empty(9);
        // Row 4 holds four 256 balls at x 0 to 3. Moving the 256 at (4,0) down column 4, whose
        // rows 1 to 3 are empty, to (4,4) makes five in a row.
        for (int x = 0; x < 4; x++) {
            board[4][x] = 256;
        }
        board[0][4] = 256;
        board[8][8] = 257;
        final PlayFragment fragment = play(board);
        move(fragment, 4, 0, 4, 4);
        // Five cleared balls give 5 points, shown as "5". Only the 257 at (8,8) remains, so
        // nothing spawned after the line was removed.
        assertEquals(5, fragment.score.value);
        assertEquals("5", fragment.scoreView.getText().toString());
        assertEquals(1, balls(fragment));
    }

    @Test
    public void moveWithoutLineSpawnsPreviewAndUndoRestoresOnce() {
        final int[][] board = empty(9);
        board[0][0] = 255;
        final PlayFragment fragment = play(board);
        fragment.score.value = 3;
        // The clone keeps the expected colours fixed even if the move changes the holder's array
        // in place.
        final int[] preview = fragment.nextHolder.colors.clone();
        move(fragment, 0, 0, 8, 8);

        final int[][] after = BoardUtils.getBoardState(fragment.cells);
        // The moved ball sits at (8,8); blanking it leaves just the spawned balls to compare.
        assertEquals(255, after[8][8]);
        after[8][8] = E;
        final List<Integer> spawned = new ArrayList<>();
        for (final int[] row : after) {
            for (final int state : row) {
                if (state != E) {
                    spawned.add(state);
                }
            }
        }
        // Both sides are sorted, so the spawned colours must match the preview as a multiset,
        // wherever the balls landed.
        Collections.sort(spawned);
        Arrays.sort(preview);
        assertEquals(Arrays.toString(preview), spawned.toString());
        final View undo = activity.findViewById(R.id.btn_undo);
        assertTrue(undo.isEnabled());

        // The score is set to 9 first, so getting back 3 shows that undo restores the score from
        // before the move.
        fragment.score.value = 9;
        undo.performClick();
        assertTrue(Arrays.deepEquals(board, BoardUtils.getBoardState(fragment.cells)));
        assertEquals(3, fragment.score.value);
        // Only one step can be undone: undo is now disabled, and a second click leaves the score
        // at 9.
        assertFalse(undo.isEnabled());
        fragment.score.value = 9;
        undo.performClick();
        assertEquals(9, fragment.score.value);
    }

    @Test
    public void fullBoardEndsGameAndReplayStartsFresh() {
        final int[][] board = new int[9][9];
        // Stepping right, down, down-right or down-left changes x + 3y by 1, 3, 4 or 2, and none
        // of these is a multiple of 7. For example, (0,0) is 255, (1,0) is 256 and (0,1) is 258.
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                // No two neighbours in any direction share a colour.
                board[y][x] = 255 + (x + 3 * y) % 7;
            }
        }
        // Only (0,0) and (1,0) are empty. Moving the 257 at (2,0) through (1,0) to (0,0) leaves
        // (1,0) and (2,0) for the spawn, which the test expects to fill the board and end the
        // game.
        board[0][0] = E;
        board[0][1] = E;
        final PlayFragment fragment = play(board);
        fragment.score.value = 17;
        move(fragment, 2, 0, 0, 0);

        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The game-over dialog shows the score of 17, unchanged because no line was made.
        assertEquals(activity.getString(R.string.format_your_score_is_d, 17), label(dialog, R.id.text));
        assertEquals(activity.getString(R.string.replay), label(dialog, R.id.btn_positive));
        dialog.findViewById(R.id.btn_positive).performClick();
        // Replay resets the score and starts a new board with 3 balls.
        assertEquals(0, fragment.score.value);
        assertEquals(3, balls(fragment));
    }

    /** Pauses a game on the 5-cell board with the given board and score, then starts the app anew. */
    private Dialog restartWithSavedGame(final int[][] board, final int score) {
        // One click sets the title to sizes[0], the 5-cell board.
        activity.findViewById(R.id.rl_btn1).performClick();
        final PlayFragment fragment = play(board);
        fragment.score.value = score;
        // Taking the activity down is what stores the game: the new activity finds it and asks
        // about it with the unfinished_game dialog.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        final Dialog dialog = dialog(R.string.unfinished_game);
        assertEquals(activity.getString(R.string.continue_game), label(dialog, R.id.btn_positive));
        assertEquals(activity.getString(R.string.cancel), label(dialog, R.id.btn_negative));
        return dialog;
    }

    @Test
    public void pausedGameContinuesWithItsBoardAndScore() {
        final int[][] board = empty(5);
        board[2][3] = 260;
        board[4][0] = 261;
        // Continue restores the saved board, the score and the score's text.
        restartWithSavedGame(board, 12).findViewById(R.id.btn_positive).performClick();
        final PlayFragment fragment = (PlayFragment) shown();
        assertTrue(Arrays.deepEquals(board, BoardUtils.getBoardState(fragment.cells)));
        assertEquals(12, fragment.score.value);
        assertEquals("12", fragment.scoreView.getText().toString());

        // A configuration change recreates the activity with the running game.
        final Bundle state = new Bundle();
        // saveInstanceState fills the Bundle, and setup(state) hands it to the new activity's
        // onCreate, so the fragment manager rebuilds the running PlayFragment from it.
        controller.pause().stop().saveInstanceState(state).destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        activity = controller.get();
        final PlayFragment recreated = (PlayFragment) shown();
        assertTrue(Arrays.deepEquals(board, BoardUtils.getBoardState(recreated.cells)));
        assertEquals(12, recreated.score.value);
    }

    @Test
    public void cancelOfUnfinishedGameDeletesTheSave() {
        // Cancel deletes the save and leaves the menu shown.
        restartWithSavedGame(empty(5), 4).findViewById(R.id.btn_negative).performClick();
        final MenuFragment menu = (MenuFragment) shown();
        assertNull(AppPrefs.instance.loadBoard());

        // Without a stored board, a continued game starts on the largest board with new balls.
        menu.showFragment(PlayFragment.create());
        final PlayFragment fragment = (PlayFragment) shown();
        assertEquals(9, fragment.cells.length);
        assertEquals(3, balls(fragment));
    }
}

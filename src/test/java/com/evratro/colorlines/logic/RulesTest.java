/*
 * Tests GameLogic and BoardUtils directly, on grids of CellView made with Robolectric's
 * application rather than through the activity. It checks how long a line must be to clear, which
 * path points survive simplification, the order IndexRangeIterator yields and the board JSON
 * format.
 */
package com.evratro.colorlines.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.game.Counter;
import com.evratro.colorlines.geometry.Point;
import com.evratro.colorlines.view.CellView;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the moves rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static CellView[][] board(final int size) {
        // The grid is indexed [y][x], and each cell is given its own x and y.
        final CellView[][] cells = new CellView[size][size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                cells[y][x] = new CellView(RuntimeEnvironment.getApplication(), x, y);
            }
        }
        return cells;
    }

    @Test
    public void removeMatchesCountsLinesOfThreeOnFiveAndFiveOnLargerBoards() {
        // Each pair is {dx, dy}: across, down, the down-right diagonal and the up-right diagonal.
        final int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (final int size : new int[] {5, 9}) {
            // A line clears at 3 on the 5-cell board and at 5 on the 9-cell board. A line one ball
            // short must remove nothing, so each case expects 0 or minMatch.
            final int minMatch = size == 5 ? 3 : 5;
            for (final int[] d : directions) {
                for (final int length : new int[] {minMatch - 1, minMatch}) {
                    final CellView[][] cells = board(size);
                    // An upward direction starts on the bottom row so its cells stay on the board.
                    // For example, with size 9, {1,-1} and length 5, the balls go to (0,8), (1,7),
                    // (2,6), (3,5) and (4,4), and the 258 goes to (5,3).
                    final int startY = d[1] < 0 ? size - 1 : 0;
                    for (int i = 0; i < length; i++) {
                        cells[startY + i * d[1]][i * d[0]].setState(257);
                    }
                    // A ball of another colour ends the line.
                    cells[startY + length * d[1]][length * d[0]].setState(258);
                    // The landing ball is the second one, so both rays of the axis count.
                    final Point landing = new Point(d[0], startY + d[1]);
                    final int expected = length == minMatch ? minMatch : 0;
                    final String where = "size " + size + ", direction " + Arrays.toString(d) + ", length " + length;
                    // The result compared is the number of balls removed.
                    assertEquals(where, expected, GameLogic.removeMatches(cells, landing, new Counter()));
                }
            }
        }
    }

    private static ArrayList<Point> path(final int... xy) {
        final ArrayList<Point> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            // Reads the ints in pairs as x and y, so an odd count throws
            // ArrayIndexOutOfBoundsException.
            points.add(new Point(xy[i], xy[i + 1]));
        }
        return points;
    }

    @Test
    public void removeCollinearKeepsEndsAndTurns() {
        // (1,0) and (2,1) lie inside straight runs and are dropped, while the ends and the turn at
        // (2,0) stay. A path of one point comes back unchanged.
        assertEquals(path(0, 0, 2, 0, 2, 2).toString(),
                BoardUtils.removeCollinear(path(0, 0, 1, 0, 2, 0, 2, 1, 2, 2)).toString());
        assertEquals(path(1, 1).toString(), BoardUtils.removeCollinear(path(1, 1)).toString());
    }

    private static List<Object> all(final IndexRangeIterator iterator) {
        final List<Object> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.next());
        }
        return values;
    }

    @Test
    public void indexRangeIteratorRunsTowardsTheEnd() {
        // Both ends are included, and the direction follows the sign of end minus start. With 0 as
        // the third argument, nothing is yielded even though the range 0 to 1 has values.
        assertEquals(Arrays.asList(0, 1, 2), all(new IndexRangeIterator(0, 2, 3)));
        assertEquals(Arrays.asList(2, 1, 0), all(new IndexRangeIterator(2, 0, 3)));
        assertEquals(Arrays.asList(), all(new IndexRangeIterator(0, 1, 0)));
    }

    @Test
    public void boardJsonRoundTripsAndRefusesTrailingContent() {
        final int[][] board = {{254, 255}, {261, 254}};
        final String json = BoardUtils.toJson(board);
        assertArrayEquals(board, BoardUtils.fromJson(json));
        // null is written as the JSON literal "null" and read back as null.
        assertEquals("null", BoardUtils.toJson(null));
        assertNull(BoardUtils.fromJson(null));
        // Text after the array is refused with JsonParseException rather than ignored.
        assertThrows(JsonParseException.class, () -> BoardUtils.fromJson("[[1]] x"));
    }
}

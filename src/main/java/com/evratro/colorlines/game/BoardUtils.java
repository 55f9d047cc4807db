/*
 * Static helpers for a grid of CellViews indexed [row][column]. They copy cell state codes into
 * int matrices and write them back, and turn those matrices into JSON and back through Gson. They
 * also tint ball images by state code, find a cell's screen corner, and reduce a path to its
 * turning points. The rest pick a leaderboard id by board side and deliver events through a weakly
 * held listener. State codes below 255 are drawn as empty cells, with 254 used for an empty cell,
 * and codes from 255 upward are tinted balls.
 */
package com.evratro.colorlines.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import com.evratro.colorlines.R;
import com.evratro.colorlines.geometry.Point;
import com.evratro.colorlines.view.CellView;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public final class BoardUtils {

    public static void doNothing() {

    }

    /**
     * The three sides 5, 7 and 9 match the cases that getLeaderboardId tells apart.
     */
    public static final int[] BOARD_SIZES = new int[]{5, 7, 9};

    public static void clearBoard(CellView[][] board) {
        for (int row = 0; row < board.length; row++) {
            for (int column = 0; column < board[row].length; column++) {
                // 254 is below 255, so CellView.setState also drops the cell's drawable.
                board[row][column].setState(254); // empty cell
            }
        }
    }

    /**
     * Each row is replaced by its own copy at its own length, so rows that differ in length keep
     * their sizes. An empty outer array throws here, because matrix[0] is read to size the first
     * allocation.
     */
    public static int[][] copyMatrix(int[][] matrix) {
        int[][] dstMatrix = new int[matrix.length][matrix[0].length];
        for (int row = 0; row < matrix.length; row++) {
            dstMatrix[row] = Arrays.copyOf(matrix[row], matrix[row].length);
        }
        return dstMatrix;
    }

    /**
     * Writes JSON the way Gson.toJson does. A null matrix becomes the literal null; otherwise the
     * adapter for the runtime class writes it, so {{1,2},{3,4}} gives [[1,2],[3,4]]. The writer is
     * made lenient and given Gson's html-safe and serialize-nulls settings, and the finally blocks
     * restore its own settings even when writing fails.
     */
    public static String toJson(int[][] src) {
        Gson gson = new GsonBuilder().create();
        String json;
        if (src == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                boolean oldLenient = jsonWriter.isLenient();
                jsonWriter.setLenient(true);
                boolean oldHtmlSafe = jsonWriter.isHtmlSafe();
                jsonWriter.setHtmlSafe(gson.htmlSafe());
                boolean oldSerializeNulls = jsonWriter.getSerializeNulls();
                jsonWriter.setSerializeNulls(gson.serializeNulls());
                try {
                    Streams.write(jsonNull, jsonWriter);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } finally {
                    jsonWriter.setLenient(oldLenient);
                    jsonWriter.setHtmlSafe(oldHtmlSafe);
                    jsonWriter.setSerializeNulls(oldSerializeNulls);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            json = writer.toString();
        } else {
            Class srcClass = src.getClass();
            StringWriter writer = new StringWriter();
            try {
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(srcClass));
                boolean oldLenient = jsonWriter.isLenient();
                jsonWriter.setLenient(true);
                boolean oldHtmlSafe = jsonWriter.isHtmlSafe();
                jsonWriter.setHtmlSafe(gson.htmlSafe());
                boolean oldSerializeNulls = jsonWriter.getSerializeNulls();
                jsonWriter.setSerializeNulls(gson.serializeNulls());
                try {
                    adapter.write(jsonWriter, src);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } finally {
                    jsonWriter.setLenient(oldLenient);
                    jsonWriter.setHtmlSafe(oldHtmlSafe);
                    jsonWriter.setSerializeNulls(oldSerializeNulls);
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        return json;
    }

    /**
     * A null string returns null, and the JSON literal null also yields null without the trailing
     * check. A parsed matrix must be followed by the end of the document; any further content
     * makes the method throw a JsonSyntaxException or a JsonIOException instead of returning.
     */
    public static int[][] fromJson(String json) {
        Gson gson = new GsonBuilder().create();
        Class src = int[][].class;
        Object result;
        if (json == null) {
            result = null;
        } else {
            StringReader reader = new StringReader(json);
            JsonReader jsonReader = gson.newJsonReader(reader);
            result = gson.fromJson(jsonReader, src);
            if (result != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // int[][] is not a primitive type, so wrap returns it unchanged and the cast only checks
        // the type; a null result passes through.
        return (int[][]) Primitives.wrap(src).cast(result);
    }

    /**
     * Each row is sized from board[0], so the board needs at least one row, and no later row may
     * be longer than the first.
     */
    public static int[][] getBoardState(CellView[][] board) {
        int[][] state = new int[board.length][board[0].length];
        for (int row = 0; row < board.length; row++) {
            for (int column = 0; column < board[row].length; column++) {
                state[row][column] = board[row][column].getState();
            }
        }
        return state;
    }

    /**
     * Only the row counts are compared, so restoring a 7-row state onto a 9-row board leaves every
     * cell as it was. Column counts are not checked, and a state row shorter than its board row
     * throws.
     */
    public static void setBoardState(CellView[][] board, int[][] state) {
        if (board.length == state.length) {
            for (int row = 0; row < board.length; row++) {
                for (int column = 0; column < board[row].length; column++) {
                    board[row][column].setState(state[row][column]);
                }
            }
        }
    }

    /**
     * Codes 255 to 261 map to seven palette colors. Every other code, including the empty code
     * 254, tints black. The int overload of setColorFilter applies the color in SRC_ATOP mode.
     */
    @SuppressLint("SwitchIntDef")
    public static void tintBall(int type, final ImageView view) {
        final Context context = view.getContext();
        final int color;
        switch (type) {
            case 255:
                color = ContextCompat.getColor(context, R.color.orange);
                break;
            case 256:
                color = ContextCompat.getColor(context, R.color.yellow);
                break;
            case 257:
                color = ContextCompat.getColor(context, R.color.teal);
                break;
            case 258:
                color = ContextCompat.getColor(context, R.color.green);
                break;
            case 259:
                color = ContextCompat.getColor(context, R.color.purple);
                break;
            case 260:
                color = ContextCompat.getColor(context, R.color.pink);
                break;
            case 261:
                color = ContextCompat.getColor(context, R.color.blue);
                break;
            default:
                color = ContextCompat.getColor(context, android.R.color.black);
                break;
        }
        view.setColorFilter(color);
    }

    public static float[] getCellScreenPosition(CellView[][] board, Point position) {
        // Point x is the column and y the row, so the board is indexed by y first.
        final CellView cell = board[position.y][position.x];
        final float[] pos = new float[2];
        final Resources resources = cell.getResources();
        // getIdentifier returns 0 when the resource is missing, and the guard below then subtracts
        // nothing.
        final int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        int result = 0;
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        Rect rect = new Rect();
        cell.getGlobalVisibleRect(rect);
        pos[0] = rect.left;
        // Gives the corner relative to the area below the status bar; a top of 300 px with a 72 px
        // bar gives 228.
        pos[1] = rect.top - result;
        return pos;
    }

    /**
     * Remove dots that are on the same line
     * so only deflection points remain
     *
     * @param p collection of dots
     * @return collection of deflection dots
     */
    public static ArrayList<Point> removeCollinear(ArrayList<Point> p) {
        ArrayList<Point> result = new ArrayList<>();
        // An empty list throws here. With two points the loop below never runs, and both points
        // are kept.
        result.add(p.get(0)); // add source point
        int i = 1;
        while (i < p.size() - 1) {
            // trinity holds the x of the previous and current points. If the next x equals both,
            // the three lie on one vertical line and the current point is dropped. The same test
            // is then repeated on y for horizontal lines. For example, (0,0),(0,1),(0,2),(1,2)
            // keeps (0,2) and drops (0,1).
            Point trinity = new Point(p.get(i - 1).x,
                    p.get(i).x);
            if (!(trinity.x == p.get(i + 1).x && p.get(i + 1).x == trinity.y)) {
                trinity = new Point(p.get(i - 1).y,
                        p.get(i).y);
                if (!(trinity.x == p.get(i + 1).y && p.get(i + 1).y == trinity.y)) {
                    result.add(p.get(i));
                }
            }
            i++;
        }
        // add destination point
        if (!result.contains(p.get(p.size() - 1))) {
            result.add(p.get(p.size() - 1));
        }
        return result;
    }

    public static String getLeaderboardId(Context context, int boardSize) {
        String resultString;
        switch (boardSize) {
            case 5:
                resultString = context.getString(R.string.leaderboard_5x5);
                break;
            case 7:
                resultString = context.getString(R.string.leaderboard_7x7);
                break;
            case 9:
            // Sizes other than 5 and 7 fall through to the 9x9 leaderboard.
            default:
                resultString = context.getString(R.string.leaderboard_9x9);
                break;
        }
        return resultString;
    }

    /**
     * Returns false, sending nothing, when the reference is null or its listener has been
     * collected. Otherwise it passes the event and the possibly empty data and returns true.
     */
    public static boolean notifyListener(WeakReference<EventListener> listenerRef, int event, Object... data) {
        EventListener listener = null == listenerRef ? null : listenerRef.get();
        boolean result = null != listener;
        if (result) {
            listener.onEvent(event, data);
        }
        return result;
    }

}

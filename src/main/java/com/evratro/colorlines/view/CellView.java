/*
 * Square ImageView for one board cell that holds a state code and its column and row. A touch-down
 * flips an internal flag, redraws the cell and tells the OnToggledListener, and the following
 * touch-up runs performClick. setState shows the code as empty or as a tinted circle through
 * BoardUtils.tintBall. setSelected only changes the background color.
 */
package com.evratro.colorlines.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evratro.colorlines.R;
import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.geometry.Point;

public class CellView extends ImageView {

    /**
     * Starts empty with the same 254 that BoardUtils.clearBoard writes.
     */
    private int state = 254; // empty cell
    private int column = 0, row = 0;
    /**
     * Flipped on every touch-down. setSelected neither reads nor writes this flag.
     */
    private boolean selected = false; // inverted state of cell
    /**
     * Set on touch-down so that only the touch-up that follows it calls performClick.
     */
    private boolean pressed = false;

    private OnToggledListener listener;

    public CellView(Context context) {
        this(context, null);

    }

    public CellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellView(Context context, int column, int row) {
        this(context);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
        this.column = column;
        this.row = row;
        // getDimension returns pixels, and dividing by density gives the dp figure, which is then
        // used as a pixel count. An 8dp padding at density 2 becomes 8 px, not 16.
        int padding = (int) (getResources().getDimension(R.dimen.cell_padding) / getResources().getDisplayMetrics().density);
        this.setPadding(padding, padding, padding, padding); // in pixels
        this.selected = false;
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width spec is read, so a 120 px wide cell is measured 120 by 120 whatever the
        // height allows.
        this.setMeasuredDimension(width, width); // equal width and height
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of the default handling is ignored; this method decides the return value
        // itself.
        super.onTouchEvent(event);
        boolean result = true;
        switch (event.getAction()) {
            // Returning true for the down lets the view receive the rest of the gesture.
            case MotionEvent.ACTION_DOWN:
                selected = !selected;
                invalidate();
                if (null != listener) {
                    listener.onToggled(this);
                }
                pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    pressed = false;
                    performClick();
                    // The break sits inside the if, so a touch-up without a prior press falls
                    // through to default and returns false.
                    break;
                }
            default:
                result = false;
        }
        return result;
    }

    /**
     * Codes below 255 remove the image. Higher codes load the circle only when no drawable is set
     * and then tint it, so switching between ball colors reuses one drawable.
     */
    public void setState(int state) {
        this.state = state;
        if (this.state < 255) {
            this.setImageDrawable(null);
        } else {
            if (null == this.getDrawable()){
                this.setImageResource(R.drawable.shape_circle);
            }
            BoardUtils.tintBall(this.state, this);
        }
    }

    public int getState() {
        return this.state;
    }

    public Point getPosition() {
        return new Point(column, row);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selected));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
        }
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }
}

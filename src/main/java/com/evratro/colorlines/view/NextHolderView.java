/*
 * Compound row that inflates three image views for the next three balls. setColors keeps the given
 * codes and tints each view through BoardUtils.tintBall.
 */
package com.evratro.colorlines.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evratro.colorlines.R;
import com.evratro.colorlines.game.BoardUtils;

public class NextHolderView extends LinearLayout {

    private ImageView firstView;
    private ImageView secondView;
    private ImageView thirdView;
    public int[] colors;

    public NextHolderView(Context context) {
        this(context, null);
    }

    public NextHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_next_holder, this);
        firstView = (ImageView) findViewById(R.id.iv_first);
        secondView = (ImageView) findViewById(R.id.iv_second);
        thirdView = (ImageView) findViewById(R.id.iv_third);
        // All zeros until setColors is called; the views are not tinted before then.
        colors = new int[3]; // 3 balls in the hand
    }

    /**
     * The array needs at least three entries or this throws. The caller's array is kept, so later
     * edits to it change colors but not the tints until setColors runs again. Codes outside 255 to
     * 261 show black.
     */
    public final void setColors(int[] colors) {
        this.colors = colors;
        BoardUtils.tintBall(this.colors[0], firstView);
        BoardUtils.tintBall(this.colors[1], secondView);
        BoardUtils.tintBall(this.colors[2], thirdView);
    }

}

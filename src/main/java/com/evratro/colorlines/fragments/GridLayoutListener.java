/*
 * Sizes every grid cell and the floating move cell to an equal share of the grid's measured size
 * once layout has run. It writes straight into PlayFragment's package-visible cells, gridView and
 * movingCell.
 */
package com.evratro.colorlines.fragments;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PlayFragment fragment;

    GridLayoutListener(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        final int columnCount = fragment.gridView.getColumnCount();
        final int rowCount = fragment.gridView.getRowCount();
        // Each column's share includes a 1 px margin on every side, so the view gets the share
        // minus 2. Example: 900 px wide with 9 columns gives 100 per column, a 98 px cell plus 1 +
        // 1 margin.
        final int width = fragment.gridView.getWidth() / columnCount;
        final int height = fragment.gridView.getHeight() / rowCount;
        for (int y = 0; y < rowCount; ++y) {
            for (int x = 0; x < columnCount; ++x) {
                final GridLayout.LayoutParams params = (GridLayout.LayoutParams) fragment.cells[y][x].getLayoutParams();
                params.width = width - 2;
                params.height = height - 2;
                params.setMargins(1, 1, 1, 1);
                fragment.cells[y][x].setLayoutParams(params);
            }
        }
        // The move cell gets the same inner size as a grid cell, so the ball looks the same while
        // it travels.
        final ViewGroup.LayoutParams params = fragment.movingCell.getLayoutParams();
        params.width = width - 2;
        params.height = height - 2;
        fragment.movingCell.setLayoutParams(params);
    }
}

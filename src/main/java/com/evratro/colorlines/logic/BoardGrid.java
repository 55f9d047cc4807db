package com.evratro.colorlines.logic;

import java.lang.reflect.Array;

public final class BoardGrid {

    public int[][] cells;
    public boolean dirty;
    public int count;

    public BoardGrid(int size) {
        int[] dimensions = new int[] {
                size, size
        };
        // Builds a size-by-size int array filled with zeros, the same as new int[size][size].
        this.cells = ((int[][]) Array.newInstance(Integer.TYPE, dimensions));
    }
}

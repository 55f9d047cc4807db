/*
 * Holds a square int grid of the given size, with a dirty flag and a count left at their defaults.
 */
package com.evratro.colorlines.logic;

public final class BoardGrid {

    public int[][] cells;
    public boolean dirty;
    public int count;

    public BoardGrid(int size) {
        this.cells = new int[size][size];
    }
}

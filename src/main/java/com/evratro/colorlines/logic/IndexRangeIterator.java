/*
 * Yields the indices 0 to count - 1 as boxed Integers; start and end only choose the direction.
 * With count 0, hasNext is false at once in both directions.
 */
package com.evratro.colorlines.logic;

import java.util.Iterator;

public final class IndexRangeIterator implements Iterator {

    public int index;
    private int limit;
    private boolean descending = false;

    @Override
    public final Object next() {
        return step();
    }

    public IndexRangeIterator(int start, int end, int count) {
        this.limit = count;
        // counts down from count - 1 to 0 when start is not below end, otherwise up from 0
        if (start >= end) {
            this.index = this.limit - 1;
            this.descending = true;
        } else {
            this.index = 0;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean flag = true;
        if (this.descending) {
            if (this.index < 0) {
                flag = false;
            }
        } else if (this.index >= this.limit) {
            flag = false;
        }

        return flag;
    }

    public final Integer step() {
        // Post-increment returns the current index before moving it, so the first value is 0 when
        // ascending or count - 1 when descending.
        return this.descending ? this.index-- : this.index++;
    }

    @Override public final void remove() {}
}

/*
 * Mutable integer pair that compares by identity; toString prints x=3, y=4 as "(3,4) " with a
 * trailing space.
 */
package com.evratro.colorlines.geometry;

import android.annotation.SuppressLint;

public final class Point {

	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public final String toString() {
		return String.format("(%d,%d) ", x, y);
	}

}

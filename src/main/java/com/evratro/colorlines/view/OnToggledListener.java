/*
 * Callback that CellView invokes on each touch-down, after flipping its internal flag.
 */
package com.evratro.colorlines.view;

public interface OnToggledListener {

    void onToggled(CellView view);

}

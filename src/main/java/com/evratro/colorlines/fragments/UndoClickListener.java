/*
 * Puts back the board and score that PlayFragment snapshotted when the last move started, when the
 * undo button is clicked. It acts only while undoState.dirty is set, then clears it through
 * setUndoEnabled(false), so only one step can be undone.
 */
package com.evratro.colorlines.fragments;

import android.view.View;

import com.evratro.colorlines.R;
import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.logic.GameLogic;

final class UndoClickListener implements View.OnClickListener {

    final PlayFragment fragment;

    UndoClickListener(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_undo:
                if (fragment.undoState != null && fragment.undoState.dirty) {
                    BoardUtils.setBoardState(fragment.cells, fragment.undoState.cells);
                    fragment.score.value = fragment.undoState.count;
                    fragment.scoreView.setText(String.valueOf(fragment.score.value));
                    // A new set of next colors is drawn; the earlier ones are not restored.
                    fragment.nextHolder.setColors(GameLogic.randomColors());
                    fragment.setCellSelected(false);
                    fragment.selectedPosition = null;
                    // The selection and the undo flag are reset after the board is restored.
                    fragment.setCellSelected(false);
                    fragment.setUndoEnabled(false);
                }
                break;
        }
    }
}

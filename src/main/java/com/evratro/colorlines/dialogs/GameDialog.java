/*
 * Reusable alert dialog that shows one of three game prompts (game over, exit, unfinished game).
 * It reports the user's choice to an EventListener through BoardUtils.notifyListener, with the
 * dialog code and a boolean. A positive click reports true; any other dismissal reports false via
 * onDismiss, and pendingResult stops both from firing.
 */
package com.evratro.colorlines.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratro.colorlines.R;
import com.evratro.colorlines.game.BoardUtils;
import com.evratro.colorlines.game.EventListener;

public final class GameDialog extends DialogBase implements DialogInterface.OnDismissListener, View.OnClickListener {

    private final AlertDialog dialog;

    /**
     * Set by show and cleared only by the positive button, so onDismiss can tell a plain dismissal
     * from a confirmed choice.
     */
    private boolean pendingResult;

    private ImageView icon;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    private int dialogType;

    public GameDialog(final Context context,
                      final EventListener controller) {

        super(context, controller);

        final View content = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_game, null);

        icon = (ImageView) content.findViewById(R.id.image);
        messageView = (TextView) content.findViewById(R.id.text);
        positiveButton = (TextView) content.findViewById(R.id.btn_positive);
        negativeButton = (TextView) content.findViewById(R.id.btn_negative);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(content);

        dialog = builder.create();
        dialog.setOnDismissListener(this);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    public final void show(final Object... args) {
        dialog.show();

        pendingResult = true;
        // args[0] must be an Integer dialog code, and for code_game_over args[1] must be the
        // Integer score, or the index or cast fails.
        dialogType = (Integer) args[0];

        // Views not set in a case keep what an earlier show call put there.
        switch (dialogType) {
            case R.id.code_game_over:
                final int score = (Integer) args[1];
                positiveButton.setText(R.string.replay);
                icon.setImageResource(R.drawable.vec_medal);
                messageView.setText(context.getString(R.string.format_your_score_is_d, score));
                break;
            case R.id.code_exit_game:
                positiveButton.setText(R.string.stay);
                icon.setImageResource(R.drawable.vec_door);
                messageView.setText(R.string.are_you_leaving);
                break;
            case R.id.code_unfinished_game:
                positiveButton.setText(R.string.continue_game);
                negativeButton.setText(R.string.cancel);
                icon.setImageResource(R.drawable.vec_light_bulb);
                messageView.setText(R.string.unfinished_game);
                break;
        }
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        if (pendingResult) {
            // Reached after the negative button, a back press or an outside touch, because cancel
            // also dismisses; the answer is reported as false.
            BoardUtils.notifyListener(controllerRef, dialogType, false);
        }
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                BoardUtils.notifyListener(controllerRef, dialogType, true);
                // Clearing this after notifying means the dismiss caused by the cancel below sends
                // no second, negative result.
                pendingResult = false;
                // falls through to close the dialog
            case R.id.btn_negative:
                dialog.cancel();
                break;
        }
    }
}

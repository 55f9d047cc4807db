/*
 * Main menu screen: the player picks one of three board sizes, starts a game, and answers a resume
 * prompt when a saved board exists. Clicks go to MenuClickListener and MenuLongClickListener,
 * which use the package-visible fields set up in onViewCreated. As the dialog's EventListener, it
 * gets the resume answer: yes opens a PlayFragment, no clears the saved preferences.
 */
package com.evratro.colorlines.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratro.colorlines.R;
import com.evratro.colorlines.dialogs.GameDialog;
import com.evratro.colorlines.game.AppPrefs;
import com.evratro.colorlines.game.EventListener;

public final class MenuFragment extends BaseFragment implements EventListener {

    private final View.OnClickListener clickListener = new MenuClickListener(this);

    private final View.OnLongClickListener longClickListener = new MenuLongClickListener(this);

    /*Click listener visible fields*/
    TextView linesText;

    RelativeLayout btn3Layout;
    RelativeLayout btn4Layout;

    /**
     * Index into BOARD_SIZES and the field_size string array; it starts at 2 in onCreate, and the
     * click listener keeps it within 0 to 2.
     */
    int fieldSizeIndex;

    private TextView titleText;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fieldSizeIndex = 2;

        // The dialog is shown only when AppPrefs holds a saved board, and its answer arrives in
        // onEvent.
        final GameDialog dialog = new GameDialog(getContext(), this);

        if (AppPrefs.instance.loadBoard() != null) {
            dialog.show(R.id.code_unfinished_game);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public final void onViewCreated(final View root, final Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        btn3Layout = (RelativeLayout) root.findViewById(R.id.rl_btn3);
        btn4Layout = (RelativeLayout) root.findViewById(R.id.rl_btn4);

        titleText = (TextView) root.findViewById(R.id.tv_main);
        linesText = (TextView) root.findViewById(R.id.tv_lines);

        root.findViewById(R.id.rl_btn1).setOnClickListener(clickListener);
        root.findViewById(R.id.rl_btn2).setOnClickListener(clickListener);
        btn3Layout.setOnClickListener(clickListener);
        btn4Layout.setOnClickListener(clickListener);
        btn4Layout.setOnLongClickListener(longClickListener);
    }

    final void updateFieldSizeText() {
        final String[] sizes = getResources().getStringArray(R.array.field_size);
        final String text = sizes[fieldSizeIndex];
        titleText.setText(text);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on each resume so the title matches fieldSizeIndex after the view is rebuilt on
        // return from the back stack.
        updateFieldSizeText();
    }

    @Override
    public final void onEvent(final int code, final Object... args) {
        // args[0] is the Boolean from GameDialog; the code is not checked because the
        // unfinished-game prompt is the only dialog this fragment shows.
        if ((Boolean) args[0]) {
            showFragment(PlayFragment.create());
        } else {
            AppPrefs.instance.clear();
        }
    }
}

/*
 * Binds GameActivity: assigns the board, progress bar and top bar fields from source by id, then
 * gives menu_retract and menu_restart debouncing click listeners that both forward to onViewClick,
 * which tells them apart by view id. Butterknife's required lookups throw if an id is missing or a
 * field view has the wrong type, so the layout must supply all five ids.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.view.GameBoardView;

import phone.qytew.xiangqi.R;

public class GameActivity_ViewBinding implements Unbinder {
    public GameActivity_ViewBinding(GameActivity target, View source) {
        target.mGameBoard = Utils.findRequiredViewAsType(source, R.id.game_board, "field 'mGameBoard'", GameBoardView.class);
        target.mGameProgress = Utils.findRequiredViewAsType(source, R.id.game_progress, "field 'mGameProgress'", ProgressBar.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view = Utils.findRequiredView(source, R.id.menu_retract, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_restart, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

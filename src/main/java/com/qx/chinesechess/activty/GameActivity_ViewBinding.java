package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.view.GameBoardView;

import phone.qytew.xiangqi.R;

/**
 * Binds the board, progress bar and top bar, and routes menu_retract and menu_restart to
 * onViewClick. Those ids must match the cases in that method.
 */
public class GameActivity_ViewBinding implements Unbinder {
    public GameActivity_ViewBinding(GameActivity target, View source) {
        target.mGameBoard = c.c(source, R.id.game_board, "field 'mGameBoard'", GameBoardView.class);
        target.mGameProgress = c.c(source, R.id.game_progress, "field 'mGameProgress'", ProgressBar.class);
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view = c.b(source, R.id.menu_retract, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.menu_restart, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

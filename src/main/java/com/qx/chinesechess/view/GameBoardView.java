/*
 * Draws GameLogic's board and forwards touches to it. Each draw derives the grid unit u and the
 * origin (x0, y0) from the view size, and x, y and onTouchEvent map between squares and pixels
 * with the same flip, mirroring files and ranks when the player is black. GameLogic gets
 * postInvalidate as its redraw callback, so its worker thread can request frames.
 */
package com.qx.chinesechess.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qx.chinesechess.game.GameLogic;

// The board: the player's side at the bottom (flipped when the player is black).
public class GameBoardView extends View {
    // board, lines, piece face, red, black, marks
    private static final int[][] THEMES = {
            {0xFFF0D9A8, 0xFF6B4423, 0xFFFBE9C4, 0xFFC0392B, 0xFF222222, 0xFF2E86DE},
            {0xFFDDEEDD, 0xFF335533, 0xFFFFFFFF, 0xFFD32F2F, 0xFF1B5E20, 0xFFFF9800},
            {0xFF303030, 0xFFBBBBBB, 0xFF505050, 0xFFFF6E6E, 0xFFEEEEEE, 0xFFFFEB3B}};
    /**
     * Red names for types 1 to 7 come first, then the black ones; red type t uses character t - 1
     * and black uses t + 6, e.g. a black cannon (-6) uses character 12.
     */
    private static final String NAMES = "帅仕相马车炮兵将士象马车炮卒";
    private final GameLogic logic = new GameLogic(this::postInvalidate);
    private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int theme;
    private float u, x0, y0;

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p.setTextAlign(Paint.Align.CENTER);
    }

    public GameLogic getGameLogic() {
        return logic;
    }

    public void setPieceTheme(int t) {
        theme = Math.abs(t) % THEMES.length;
        invalidate();
    }

    private boolean flip() {
        return !logic.isPlayerRed();
    }

    private float x(int sq) {
        return x0 + u * (flip() ? 8 - sq % 9 : sq % 9);
    }

    private float y(int sq) {
        return y0 + u * (flip() ? sq / 9 : 9 - sq / 9);
    }

    private void line(Canvas c, float a, float b, float d, float e) {
        c.drawLine(x0 + a * u, y0 + b * u, x0 + d * u, y0 + e * u, p);
    }

    private void ring(Canvas c, int sq, float r) {
        if (sq >= 0) c.drawCircle(x(sq), y(sq), r * u, p);
    }

    @Override
    protected void onDraw(Canvas c) {
        int[] th = THEMES[theme];
        // Fits 9 by 10 cells so the 8u by 9u grid has half a cell of margin; e.g. 900 by 1200 px
        // gives u 100, x0 50 and y0 150.
        u = Math.min(getWidth() / 9f, getHeight() / 10f);
        x0 = (getWidth() - 8 * u) / 2;
        y0 = (getHeight() - 9 * u) / 2;
        c.drawColor(th[0]);
        p.setColor(th[1]);
        p.setStrokeWidth(u / 25);
        for (int i = 0; i < 10; i++) line(c, 0, i, 8, i);
        for (int i = 0; i < 9; i++) {
            // Only the edge files (0 and 8) cross the river; the inner files stop at rank 4 and
            // resume at rank 5.
            line(c, i, 0, i, i % 8 == 0 ? 9 : 4);
            line(c, i, 5, i, 9);
        }
        line(c, 3, 0, 5, 2);
        line(c, 5, 0, 3, 2);
        line(c, 3, 7, 5, 9);
        line(c, 5, 7, 3, 9);
        p.setTextSize(u * 0.5f);
        // The baseline at 4.67 units falls inside the river, between rows 4 and 5.
        c.drawText("楚 河          汉 界", x0 + 4 * u, y0 + 4.67f * u, p);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(th[5]);
        int m = logic.getLastMove();
        if (m >= 0) {
            // Last move: a small ring on the origin square and a large ring on the target.
            ring(c, m / 90, 0.2f);
            ring(c, m % 90, 0.5f);
        }
        p.setTextSize(u * 0.6f);
        for (int sq = 0; sq < 90; sq++) {
            int q = logic.piece(sq % 9, sq / 9);
            if (q == 0) continue;
            p.setStyle(Paint.Style.FILL);
            p.setColor(th[2]);
            ring(c, sq, 0.45f);
            p.setColor(th[q > 0 ? 3 : 4]);
            c.drawText(NAMES.substring(Math.abs(q) + (q > 0 ? -1 : 6), Math.abs(q) + (q > 0 ? 0 : 7)),
                    x(sq), y(sq) + u * 0.2f, p);
            p.setStyle(Paint.Style.STROKE);
            ring(c, sq, 0.4f);
        }
        p.setColor(th[5]);
        p.setStrokeWidth(u / 10);
        ring(c, logic.getSelected(), 0.48f);
        // Leaves the paint filled, so the next frame's river text is not drawn as an outline.
        p.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() != MotionEvent.ACTION_DOWN || u == 0) return true;
        // Rounds to the nearest intersection; ignores everything but ACTION_DOWN, and every touch
        // before the first draw (u is 0); undoes the flip before passing file and rank.
        int col = Math.round((e.getX() - x0) / u), row = Math.round((e.getY() - y0) / u);
        if (col >= 0 && col < 9 && row >= 0 && row < 10)
            logic.onSquareTouched(flip() ? 8 - col : col, flip() ? row : 9 - row);
        return true;
    }
}

/*
 * Sound event indices; each constant indexes RESOURCES, so both lists must keep the same order.
 */
package com.qx.chinesechess.game;

import phone.qytew.xiangqi.R;

public final class SoundIds {
    public static final int SELECT = 0, MOVE = 1, CAPTURE = 2, CHECK = 3, ILLEGAL = 4, WIN = 5, LOSS = 6;
    public static final int[] RESOURCES = {R.raw.select, R.raw.move, R.raw.capture, R.raw.check,
            R.raw.illegal, R.raw.win, R.raw.loss};
}

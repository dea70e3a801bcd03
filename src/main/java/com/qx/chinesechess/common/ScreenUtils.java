/*
 * Screen size from display metrics; the express sizes convert pixels to dp by dividing by density,
 * e.g. 1080 px at density 3.0 gives 360.
 */
package com.qx.chinesechess.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getScreenWidth(Context c) {
        return metrics(c).widthPixels;
    }

    public static int getScreenHeight(Context c) {
        return metrics(c).heightPixels;
    }

    public static float getExpressWidth(Context c) {
        return getScreenWidth(c) / metrics(c).density;
    }

    public static float getExpressHeight(Context c, int heightPx) {
        return heightPx / metrics(c).density;
    }

    private static DisplayMetrics metrics(Context c) {
        return c.getResources().getDisplayMetrics();
    }
}

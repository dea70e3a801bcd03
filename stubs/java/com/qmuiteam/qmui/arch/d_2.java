// Stand-in for QMUI's shrunk swipe-back manager (arch.d_2): there is no swipe-back here, so init does nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class d_2 {
    public static void d(Application app) {
    }
}

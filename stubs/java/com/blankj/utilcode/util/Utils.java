// Stand-in for utilcode's Utils (shrunk name f = init): the other stand-ins need no global state, so init does nothing.
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils {
    public static void f(Application app) {
    }
}

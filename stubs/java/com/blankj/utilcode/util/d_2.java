// Stand-in for utilcode's shrunk StringUtils (d_2): only the called is-empty check.
package com.blankj.utilcode.util;

import android.text.TextUtils;

public class d_2 {
    public static boolean a(CharSequence s) {
        return TextUtils.isEmpty(s);
    }
}

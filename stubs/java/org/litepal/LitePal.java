// Stand-in for LitePal (not served): the called members over org.litepal.crud.LitePalSupport's SQLite tables.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        LitePalSupport.open(context);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return LitePalSupport.findAll(type);
    }
}

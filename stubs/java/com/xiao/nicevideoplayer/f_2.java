// Stand-in for NiceVideoPlayer's shrunk manager (f_2): keeps the playing player and releases it.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.G();
            current = null;
        }
    }
}

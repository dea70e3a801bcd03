/*
 * Startup order: PreferenceStore first, so later preference reads work, then the server URL from
 * resources, then the OSS client.
 */
package com.qx.chinesechess.util;

import android.app.Application;

import com.qx.chinesechess.utils.oss.OssManager;

import j.f.i.r;

import phone.qytew.xiangqi.R;

public final class AppInitializer {

    public static void init(Application app) {
        PreferenceStore.INSTANCE.init(app);
        r.setBaseUrl(app.getString(R.string.server_url));
        OssManager.getInstance().init(app);
    }
}

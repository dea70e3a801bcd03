/*
 * Sets up process-wide state before any activity runs: MultiDex is installed while the base
 * context attaches, then onCreate publishes the static context and initialises LitePal, the helper
 * libraries and Umeng pre-initialisation, in that order.
 */
package com.qx.chinesechess;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.arch.d_2;
import com.qx.chinesechess.ad.AppConfig;
import com.qx.chinesechess.util.AppInitializer;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import phone.qytew.xiangqi.R;

public class App extends Application {

    /**
     * Assigned in onCreate to the Application itself, so getAppContext returns null only if called
     * before that point.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        LitePal.initialize(this);
        d_2.d(this);
        AppInitializer.init(this);
        Utils.f(this);

        UMConfigure.preInit(this, AppConfig.appKey, getString(R.string.channel));
    }
}

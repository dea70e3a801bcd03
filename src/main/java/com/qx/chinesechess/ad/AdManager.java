/*
 * Singleton with empty per-activity hooks, plus static helpers that start the ad SDK with the
 * application context and AppConfig.appKey, return the SDK's ad manager, and keep the recommend
 * switch in PreferenceStore.
 */
package com.qx.chinesechess.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qx.chinesechess.App;
import com.qx.chinesechess.util.PreferenceStore;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private static final String KEY_RECOMMEND = "ad_recommend";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    // nothing to set up, switch or free per activity: the SDK is app-wide
    public void init(Activity activity) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void release() {
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getAppContext(), AppConfig.appKey, callback);
    }

    public static TTAdManager getAdSdk() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isRecommendEnabled() {
        // Defaults to true when never stored; like every PreferenceStore read, it needs
        // PreferenceStore.init to have run first.
        return PreferenceStore.INSTANCE.getPreferences().getBoolean(KEY_RECOMMEND, true);
    }

    public static void setRecommendEnabled(boolean on) {
        PreferenceStore.INSTANCE.putBoolean(KEY_RECOMMEND, on);
    }
}

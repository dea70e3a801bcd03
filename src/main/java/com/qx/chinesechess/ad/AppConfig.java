/*
 * Holds app-wide settings: the public static fields live only in memory, while the app name and
 * the per-channel ad code ids are stored in shared preferences under keys prefixed with cfg_.
 */
package com.qx.chinesechess.ad;

import com.qx.chinesechess.App;
import com.qx.chinesechess.util.PreferenceStore;

import phone.qytew.xiangqi.R;

public class AppConfig {

    /**
     * None of these fields is persisted, so their values last only as long as the process.
     */
    public static String appKey = "";
    public static String umengAppKey = "";
    public static boolean adDisabled;
    public static int adMode;
    public static boolean adClosed;
    public static int vacationMode;

    public static void setAppName(String v) {
        put("appName", v);
    }

    public static void setHuaweiValue(String v) {
        put("huawei", v);
    }

    public static void setVivoValue(String v) {
        put("vivo", v);
    }

    public static void setXiaomiValue(String v) {
        put("xiaomi", v);
    }

    public static void setOppoValue(String v) {
        put("oppo", v);
    }

    public static void setThreeValue(String v) {
        put("three", v);
    }

    // "1" until the channel config has stored an app name
    public static String getConfigKey() {
        String v = get("appName");
        return v.isEmpty() ? "1" : v;
    }

    public static String getAdCodeId() {
        String ch = App.getAppContext().getString(R.string.channel);
        switch (ch) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                // The channel string doubles as the key, e.g. channel vivo reads cfg_vivo; any
                // other channel reads cfg_three.
                return get(ch);
            default:
                return get("three");
        }
    }

    private static void put(String k, String v) {
        PreferenceStore.INSTANCE.putString("cfg_" + k, v);
    }

    private static String get(String k) {
        // A key never stored reads as an empty string.
        return PreferenceStore.INSTANCE.getPreferences().getString("cfg_" + k, "");
    }
}

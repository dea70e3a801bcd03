// Stand-in for Umeng's MobclickAgent (a service, not rebuilt): records nothing; only the called members.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}

// Part of the Pangle ad SDK stand-in (see TTAdSdk): only the called members.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void setAdCloseListener(Runnable listener);

    void showFullScreenVideoAd(Activity activity);
}

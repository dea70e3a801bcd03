// Part of the Pangle ad SDK stand-in (see TTAdSdk): only the called members.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}

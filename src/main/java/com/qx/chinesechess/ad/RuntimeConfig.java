/*
 * Adds ad display to activities built on BaseActivity: loadBanners puts one express banner into a
 * container, and showInterstitial shows a full-screen video no more often than adIntervalMs and
 * then continues with onStartUp. The timing fields are static, so the interval spans all
 * subclasses. With AppConfig.adClosed set, banners are hidden and onStartUp runs at once.
 */
package com.qx.chinesechess.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qx.chinesechess.base.BaseActivity;
import com.qx.chinesechess.common.ScreenUtils;

import java.util.List;

public abstract class RuntimeConfig extends BaseActivity {

    /**
     * Minimum gap in ms between interstitial shows; at 0 every call may show one.
     */
    public static int adIntervalMs;
    public static long lastAdShowTime;
    public static long lastAdCloseTime;
    public static boolean splashPending;

    /**
     * Needs at least one container: on success only containers[0] is filled, while an error or an
     * empty result hides them all.
     */
    protected void loadBanners(ViewGroup... containers) {
        if (AppConfig.adClosed) {
            hide(containers);
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.getAdCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(this), 0)
                .build();
        AdManager.getAdSdk().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                hide(containers);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    hide(containers);
                    return;
                }
                containers[0].removeAllViews();
                containers[0].addView(ads.get(0).getExpressAdView());
            }
        });
    }

    private static void hide(ViewGroup[] containers) {
        for (ViewGroup g : containers) {
            g.setVisibility(View.GONE);
        }
    }

    protected void showInterstitial() {
        long now = System.currentTimeMillis();
        if (AppConfig.adClosed || now - lastAdShowTime < adIntervalMs) {
            onStartUp();
            return;
        }
        // Recorded before loading, so a failed load also starts the interval; e.g. with 30000 ms,
        // a call 10 s later goes straight to onStartUp.
        lastAdShowTime = now;
        // The one-element array lets the lambda set the flag, so onStartUp runs once even if both
        // an error and a close are reported.
        boolean[] done = {false};
        Runnable finished = () -> {
            if (!done[0]) {
                done[0] = true;
                lastAdCloseTime = System.currentTimeMillis();
                onStartUp();
            }
        };
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getAdCodeId()).build();
        AdManager.getAdSdk().createAdNative(this).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                finished.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setAdCloseListener(finished);
                ad.showFullScreenVideoAd(RuntimeConfig.this);
            }
        });
    }

    // runs once the interstitial is closed or failed, or at once when none is asked
    protected void onStartUp() {
    }
}

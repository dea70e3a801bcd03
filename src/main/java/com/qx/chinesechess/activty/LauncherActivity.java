/*
 * Runs the app's start screen: it fetches a remote config, turns it into global ad and mode flags
 * in AppConfig and RuntimeConfig, then shows a full-screen splash ad or goes straight to
 * MainActivity. initView picks one of two config requests. Each request ends in scheduleSplash,
 * either on success or after its last failed attempt. scheduleSplash waits 500 ms and calls
 * startAdFlow, which sets up analytics and the ad SDK and then calls loadSplashAd. Ads being off,
 * SDK init failure, ad load or render failure and the ad's close all finish through gotoMain, and
 * retryCount is shared by both requests.
 */
package com.qx.chinesechess.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qx.chinesechess.MainActivity;
import com.qx.chinesechess.ad.AdManager;
import com.qx.chinesechess.ad.AppConfig;
import com.qx.chinesechess.ad.RuntimeConfig;
import com.qx.chinesechess.common.ScreenUtils;
import com.qx.chinesechess.entity.AdConfigModel;
import com.qx.chinesechess.base.BaseActivity;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import j.f.i.p;

import java.util.Map;

import phone.qytew.xiangqi.R;

public class LauncherActivity extends BaseActivity {


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by fetchAdConfig and fetchChannelConfig. Starting at 1, it allows two
     * retries, so a request runs at most three times before the app moves on without fresh config.
     */
    private int retryCount = 1;

    /**
     * Ads being off, each ad failure and the ad's close all end here. The container is emptied
     * before finish so the splash view is detached from it, and the null check guards a field that
     * was never bound.
     */
    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }


    /**
     * Requests the config stored under AppConfig.getConfigKey() and turns the reply into global
     * flags. Both success and the final failure call scheduleSplash, which is the only way forward
     * from here.
     */
    private void fetchAdConfig() {
        p param = p.n("api/queryConfigByKey");
        param.d("key", AppConfig.getConfigKey());

        param.b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new f.a.a.g.a<AdConfigModel>() {
                    @Override
                    public void a() { }

                    @Override
                    public void f(AdConfigModel config) {
                        // A non-200 code, or a null obj map, falls back to the closeAd field
                        // alone, so ads are closed only when it is 1.
                        if (config.getCode() == 200) {
                            Map<String, String> values = config.getObj();
                            if (values != null) {
                                String status = values.get("status");
                                // adClosed is decided in three steps. Status "0" with the
                                // channel's entry equal to "1.1" closes ads outright. Otherwise
                                // huawei and vivo builds follow closeAd when it is not -1. In
                                // every other case ads close only when the channel's entry is
                                // "1.1". For example, on vivo with status "1" and closeAd 0,
                                // adClosed is false even if the vivo entry is "1.1".
                                if ("0".equals(status)
                                        && "1.1".equalsIgnoreCase(values.get(getString(R.string.channel)))) {
                                    AppConfig.adClosed = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (config.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        AppConfig.adClosed = config.getCloseAd() == 1;
                                    }
                                    else {
                                        AppConfig.adClosed = "1.1".equalsIgnoreCase(values.get(getString(R.string.channel)));
                                    }
                                }

                                // vacationMode is set in order of precedence: first the server
                                // value, then 0 when status is "0", and meizu "1" or "2" overrides
                                // both. Any other meizu value keeps the earlier result.
                                AppConfig.vacationMode = config.getVacation();
                                if ("0".equals(status)) {
                                    AppConfig.vacationMode = 0;
                                }

                                String meizu = values.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppConfig.vacationMode = 1;
                                } else if ("2".equals(meizu))
                                    AppConfig.vacationMode = 2;

                                // baidu holds minutes, so "5" becomes 5 * 60 * 1000 = 300000 ms. A
                                // non-numeric value is logged and leaves adIntervalMs unchanged.
                                // The product uses int arithmetic, so values above 35791 wrap
                                // around.
                                String baidu = values.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        RuntimeConfig.adIntervalMs = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AppConfig.adClosed = config.getCloseAd() == 1;
                            }

                        } else {
                            AppConfig.adClosed = config.getCloseAd() == 1;
                        }

                        // 所有后续操作都在这里统一执行
                        scheduleSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With retryCount starting at 1, the first two errors retry (1 to 2, then
                        // 2 to 3) and the third reaches this branch.
                        if (retryCount > 2) {
                            scheduleSplash();
                            return;
                        }
                        retryCount++;

                        fetchAdConfig();
                    }
                }
        );
    }

    /**
     * Initialises the analytics SDK with this build's channel name. It is called only from
     * startAdFlow, and only when ads are on.
     */
    private void initAnalytics() {
        UMConfigure.init(LauncherActivity.this,AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads closed it goes straight to MainActivity. Otherwise it uses the ad SDK directly if
     * it is already initialised, or initialises it first. An init failure marks ads closed before
     * leaving, so later screens also see them as off.
     */
    private void startAdFlow() {
        if (!AppConfig.adClosed) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()){
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            }else {
                AdManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AppConfig.adClosed = true;
                        gotoMain();
                    }
                });
            }
        } else {
            gotoMain();
        }
    }

    /**
     * Sizes come from ScreenUtils. The last argument, 3500, is the load timeout in milliseconds.
     */
    private void loadSplashAd() {

        // The image size is the full screen in pixels. The express size comes from separate float
        // helpers, with its height derived from the screen height.
        int adWidth = ScreenUtils.getScreenWidth(this);
        int adHeight = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getExpressWidth(this);
        float expressHeight = ScreenUtils.getExpressHeight(this, adHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getAdCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        TTAdNative ttAdNative = AdManager.getAdSdk().createAdNative(this);
        // The ad is shown on render success, not on load success, which is why onSplashLoadSuccess
        // is empty.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                gotoMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container is made visible before the splash view is attached to it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //将SplashView添加到ViewGroup中
                ad.showSplashView(mSplashContainer);
                //设置开屏广告监听
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closetype) {
                        gotoMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                gotoMain();
            }
        }, 3500);
    }

    /**
     * Used when the config key is "1" or no ad code id is set. It queries a fixed key and stores
     * the app name and per-channel values in AppConfig. It then derives the same flags as
     * fetchAdConfig, except that status "0" never closes ads here.
     */
    private void fetchChannelConfig() {
        p param = p.n("api/queryConfigByKey");
        param.d("key", "phone.qytew.xiangqi");

        param.b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new f.a.a.g.a<AdConfigModel>() {
                    @Override
                    public void a() { }

                    @Override
                    public void f(AdConfigModel config) {
                        if (config.getCode() == 200) {
                            Map<String, String> values = config.getObj();
                            if (values != null) {
                                AppConfig.setAppName(values.get("appName"));
                                AppConfig.setHuaweiValue(values.get("huawei"));
                                AppConfig.setVivoValue(values.get("vivo"));
                                AppConfig.setXiaomiValue(values.get("xiaomi"));
                                AppConfig.setOppoValue(values.get("oppo"));
                                AppConfig.setThreeValue(values.get("three"));

                                String channel = getString(R.string.channel);
                                if (config.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AppConfig.adClosed = config.getCloseAd() == 1;
                                } else {
                                    AppConfig.adClosed = "1.1".equalsIgnoreCase(values.get(getString(R.string.channel)));
                                }

                                AppConfig.vacationMode = config.getVacation();
                                String status = values.get("status");
                                if ("0".equals(status)) {
                                    AppConfig.vacationMode = 0;
                                }

                                String meizu = values.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppConfig.vacationMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AppConfig.vacationMode = 2;
                                }

                                String baidu = values.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        RuntimeConfig.adIntervalMs = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AppConfig.adClosed = config.getCloseAd() == 1;
                            }

                        } else {
                            AppConfig.adClosed = config.getCloseAd() == 1;
                        }

                        // 所有后续操作都在这里统一执行
                        scheduleSplash();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with fetchAdConfig, so the retries left depend on any
                        // failures the other request already used.
                        if (retryCount > 2) {
                            scheduleSplash();
                            return;
                        }
                        retryCount++;

                        fetchChannelConfig();
                    }
                }
        );
    }

    /**
     * An empty ad code id forces ads closed whatever the server said. The 500 ms post re-checks
     * that the activity is still alive, since it may have finished during the wait.
     */
    private void scheduleSplash() {
        if (TextUtils.isEmpty(AppConfig.getAdCodeId())) {
            AppConfig.adClosed = true;
        }
        // 使用 Handler 延迟执行启动广告流程
        new Handler().postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) startAdFlow();
        }, 500); // 延迟500毫秒
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // 已有实例被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 请求有关配置参数
        RuntimeConfig.lastAdShowTime = 0;
        RuntimeConfig.lastAdCloseTime = 0;
        RuntimeConfig.splashPending = true;

        // A config key of "1" or an empty ad code id selects the fixed-key request; anything else
        // uses the configured key.
        if ("1".equals(AppConfig.getConfigKey())
            || TextUtils.isEmpty(AppConfig.getAdCodeId())) {
            fetchChannelConfig();
        } else {
            fetchAdConfig();
        }

    }

    @Override
    public void finish() {
        // Passing 0, 0 removes the exit animation for every finish, including gotoMain and the
        // brought-to-front path.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /** 标记1：设置无title */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /** 标记2：设置全屏 */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both window settings come before super.onCreate because requestWindowFeature must be
        // called before the content view is set.
        super.onCreate(savedInstanceState);
    }
}

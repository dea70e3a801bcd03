/*
 * Home screen built on RuntimeConfig: initView sets up the top bar and optional banners, then
 * loads book data from assets on a worker thread behind a loading indicator. Tile taps go through
 * onViewClick, which opens the menu directly or records the tile id and calls showInterstitial.
 * onStartUp later reads that id to open the matching folder in OssVideosActivity. The AdManager
 * singleton is released in onDestroy.
 */
package com.qx.chinesechess;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.activty.MeActivity;
import com.qx.chinesechess.activty.MenuActivity;
import com.qx.chinesechess.activty.OssVideosActivity;
import com.qx.chinesechess.ad.AdManager;
import com.qx.chinesechess.ad.AppConfig;
import com.qx.chinesechess.ad.RuntimeConfig;
import com.qx.chinesechess.book.BookLoader;

import phone.qytew.xiangqi.R;

public class MainActivity extends RuntimeConfig {


    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Written by onViewClick and read by onStartUp; it stays 0 until a tile is tapped, and 0
     * matches no case there because resource ids are never 0.
     */
    private int lastClickedId;

    private void onMeClick(View v) {
        startActivity(new Intent(activity, MeActivity.class));
    }

    /**
     * Parses the bundled book.dat asset off the UI thread. Any exception is only printed, and
     * onLoaded still runs afterwards, so the loading indicator is hidden whether or not loading
     * succeeded.
     */
    private void loadBookData() {
        showLoading("\u6b63\u5728\u521d\u59cb\u5316\u8d44\u6e90\uff0c\u8bf7\u7a0d\u540e...");
        new Thread() {
            public void run() {
                try {
                    BookLoader.load(getAssets().open("book.dat"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // hideLoading touches views, so the callback is posted back to the UI thread
                // instead of being called from this worker; this::onLoaded refers to the thread
                // subclass's own method.
                runOnUiThread(this::onLoaded);
            }

            private void onLoaded() {
                hideLoading();
            }
        }.start();
    }

    /**
     * Returns at once when ads are disabled. In adMode 2 the AdManager singleton is initialised
     * with this activity and disabled before both banner containers are handed to loadBanners.
     */
    private void setupBanner() {
        if (AppConfig.adDisabled)
            return;
        if (AppConfig.adMode == 2) {
            AdManager adMgr = AdManager.getInstance();
            adMgr.init(this);
            adMgr.setEnabled(false);
        }

        loadBanners(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        topBar.t("\u9996\u9875");
        topBar.q(R.mipmap.home_me, R.id.topbar_right_btn).setOnClickListener(this::onMeClick);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // 加载广告条
        setupBanner();
        loadBookData();

    }

    @Override
    protected void onStartUp() {
        super.onStartUp();
        // Posted so the launch runs after pending UI work. lastClickedId picks the video folder,
        // and any id outside iv3 to iv7, including iv2, opens nothing.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                switch (lastClickedId) {
                    case R.id.iv3:
                        // 残局系统教学
                        OssVideosActivity.launch(MainActivity.this.activity, "video/\u8c61\u68cb\u6559\u5b66/\u6b8b\u5c40\u7cfb\u7edf\u6559\u5b66");
                        break;
                    case R.id.iv4:
                        // 佐为象棋教学
                        OssVideosActivity.launch(MainActivity.this.activity, "video/\u8c61\u68cb\u6559\u5b66/\u4f50\u4e3a\u8c61\u68cb\u6559\u5b66");
                        break;
                    case R.id.iv5:
                        // 中局战术
                        OssVideosActivity.launch(MainActivity.this.activity, "video/\u8c61\u68cb\u6559\u5b66/\u4e2d\u5c40\u6218\u672f");
                        break;
                    case R.id.iv6:
                        // 杀法大全
                        OssVideosActivity.launch(MainActivity.this.activity, "video/\u8c61\u68cb\u6559\u5b66/\u6740\u6cd5\u5927\u5168");
                        break;
                    case R.id.iv7:
                        // 中国象棋之屏风马破五七炮
                        OssVideosActivity.launch(MainActivity.this.activity, "video/\u8c61\u68cb\u6559\u5b66/\u4e2d\u56fd\u8c61\u68cb\u4e4b\u5c4f\u98ce\u9a6c\u7834\u4e94\u4e03\u70ae");
                        break;

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdManager adMgr = AdManager.getInstance();
        adMgr.release();
    }

    /**
     * The id is stored before the switch so that onStartUp can act on it. iv2 opens MenuActivity
     * at once, while iv3 to iv7 only call showInterstitial here.
     */
    @OnClick
    public void onViewClick(View v) {
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.iv2:
                startActivity(new Intent(activity, MenuActivity.class));
                break;
            case R.id.iv3:
            case R.id.iv4:
            case R.id.iv5:
            case R.id.iv6:
            case R.id.iv7:
                // 残局 佐为 中局 杀法 中国
                showInterstitial();
                break;
        }
    }

}

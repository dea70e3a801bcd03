package com.qx.chinesechess.activty;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.ad.RuntimeConfig;
import com.qx.chinesechess.util.PreferenceStore;

import phone.qytew.xiangqi.R;

/**
 * Level picker. A click stores the chosen view id and shows an interstitial ad. The game starts
 * from onStartUp, which the base class calls once the ad is closed or failed, or at once when none is shown.
 */
public class MenuActivity extends RuntimeConfig {

    /**
     * Holds the last clicked level id until onStartUp runs. It stays 0 if nothing was
     * clicked, and the default case then does nothing.
     */
    private int selectedViewId; // 保存选择的视图ID

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void closeMenu(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu;
    }

    @Override
    protected void initView() {
        topBar.m().setOnClickListener(v -> closeMenu(v));
        topBar.t("关卡");

        loadBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    @Override
    protected void onStartUp() {
        super.onStartUp();

        // 使用View.post来延迟执行
        topBar.post(new Runnable() {
            @Override
            public void run() {
                String difficulty;
                switch (selectedViewId) {
                    case R.id.iv1:
                        PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key), "0");
                        difficulty ="简单";
                        break;
                    case R.id.iv2:
                        PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key), "1");
                        difficulty ="普通";
                        break;
                    case R.id.iv3:
                        PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key), "2");
                        difficulty ="困难";
                        break;
                    case R.id.iv4:
                        PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key), "3");
                        difficulty ="高难";
                        break;
                    case R.id.iv5:
                        PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key), "4");
                        difficulty ="地狱";
                        break;
                    default:
                        return; // 如果不是已知ID，则退出
                }

                // 选择关卡后跳转
                GameActivity.start(activity, difficulty);
            }
        });
    }

    @OnClick
    public void onViewClick(final View v) {
        selectedViewId = v.getId();
        // Only the five level ids lead to the ad. Other ids still overwrite selectedViewId.
        switch (v.getId()) {
            case R.id.iv1:
            case R.id.iv2:
            case R.id.iv3:
            case R.id.iv4:
            case R.id.iv5:
                // 显示插屏广告
                showInterstitial();
                break;
        }
    }
}

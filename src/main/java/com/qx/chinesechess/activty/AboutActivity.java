/*
 * Static about screen. initView passes a title string to topBar.t, makes the view returned by
 * topBar.m finish the activity when clicked, and writes a fixed version string into the version
 * text view.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.base.BaseActivity;

import phone.qytew.xiangqi.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.t("\u5173\u4e8e\u6211\u4eec");
        topBar.m().setOnClickListener(this::onBackClick);
        version.setText("V1.1");
    }
}

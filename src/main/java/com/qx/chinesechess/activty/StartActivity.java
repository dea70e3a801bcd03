/*
 * First screen: PrivacyDialog.showIfNeeded is called with a callback, and when it returns false
 * LauncherActivity starts at once. Otherwise the callback decides: agreeing opens LauncherActivity
 * and disagreeing just closes the app's first screen. Every path calls finish, so backing out of
 * LauncherActivity does not return here.
 */
package com.qx.chinesechess.activty;

import android.content.Intent;

import com.qx.chinesechess.base.BaseActivity;
import com.qx.chinesechess.view.PrivacyDialog;

import phone.qytew.xiangqi.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        boolean flag = PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(context, LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!flag) {
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }
}

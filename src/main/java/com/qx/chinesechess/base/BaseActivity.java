/*
 * Template for activities: onCreate sets the layout from getLayoutId, binds views with ButterKnife
 * and then calls initView, so subclasses can already use bound views there. One loading dialog is
 * created lazily and reused, and back presses go through doOnBackPressed so subclasses can
 * override it.
 */
package com.qx.chinesechess.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.c;

public abstract class BaseActivity extends Activity {

    protected Activity activity;
    protected Context context;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void showLoading(String text) {
        if (loading == null) {
            loading = new ProgressDialog(this);
            // Not cancelable, so it stays up until hideLoading; later calls only replace the
            // message.
            loading.setCancelable(false);
        }
        loading.setMessage(text);
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void showTip(View view, String text) {
        c.e(view).c(text).d();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // a dialog left showing would leak the window
        hideLoading();
        super.onDestroy();
    }
}

/*
 * Feedback screen with a text field and a submit button. The submit click, routed from the binding
 * class to onViewClick, calls showTip with the input view and a fixed message, clears the text and
 * finishes the activity.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.base.BaseActivity;

import phone.qytew.xiangqi.R;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.t("\u5efa\u8bae\u53cd\u9988");
        topBar.m().setOnClickListener(this::onBackClick);
    }

    @OnClick
    public void onViewClick(View v) {
        // Only btnSubmit is bound to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.btnSubmit:
                showTip(etContent, "\u63d0\u4ea4\u6210\u529f");
                etContent.setText("");
                finish();
                break;
        }
    }
}

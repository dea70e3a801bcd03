/*
 * Settings page with a top bar that closes it, rows that open feedback, collection, about, privacy
 * and agreement pages, and a personalised-recommendation toggle kept in AdManager.
 */
package com.qx.chinesechess.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.ad.AdManager;
import com.qx.chinesechess.base.BaseActivity;

import phone.qytew.xiangqi.R;

public class MeActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected void initView() {
        topBar.t("我的");
        // A click on that view calls onBackClick, which only finishes this activity.
        topBar.m().setOnClickListener(v -> onBackClick(v));

        // The icon reflects the stored AdManager setting when the page opens. The toggle shows
        // only on the vivo channel and is GONE elsewhere, so it takes no space.
        qib_user_notice.setImageResource(AdManager.isRecommendEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    /**
     * The bound views all call here, and the view id picks the action; an id with no case does
     * nothing.
     */
    @OnClick
    public void onViewClick(final View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layoutFeedback:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutCollect:
                intent = new Intent(activity, CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutAbout:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutPrivacy:
                // The privacy and agreement rows open the same PrivacyActivity and differ only in
                // the second argument, 0 or 1.
                PrivacyActivity.openPage(activity, 0);
                break;
            case R.id.layoutAgreement:
                PrivacyActivity.openPage(activity, 1);
                break;
            case R.id.qib_user_notice:
                // The icon and the stored setting are flipped together from the current value, so
                // they stay in step; each tap alternates between open and closed and shows a
                // toast.
                if (AdManager.isRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setRecommendEnabled(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setRecommendEnabled(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

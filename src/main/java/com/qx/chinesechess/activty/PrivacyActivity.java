/*
 * Shows the privacy policy or the user agreement in a WebView, chosen by the "type" extra. Type 0
 * fetches the policy from the "api/getPolicy" endpoint and falls back to a bundled asset page; any
 * other value loads the bundled agreement page. After each page finishes loading, JavaScript
 * functions in that page are called with the company name, the app name and, for one channel, an
 * extra notice; their return values are ignored.
 */
package com.qx.chinesechess.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.base.BaseActivity;
import com.qx.chinesechess.entity.PolicyModel;
import com.rxjava.rxlife.h_2;

import j.f.i.p;

import phone.qytew.xiangqi.R;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // Defaults to 0, the policy branch, when the extra is absent.
        int key = getIntent().getIntExtra("type", 0);
        WebSettings ws = webView.getSettings();
        // JavaScript must be on because onPageFinished calls functions defined inside the loaded
        // page.
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String companyName = getString(R.string.companyname);
                // The name is inserted between single quotes to form a string literal for the
                // page's setCompany function.
                String jsStr = "setCompany('" + companyName + "')";
                webView.evaluateJavascript(jsStr, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // textModify
                String appName = PrivacyActivity.this.getString(R.string.app_name);
                String jsStr2 = "textModify('" + appName + "')";
                webView.evaluateJavascript(jsStr2, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // The extra notice is sent only when the channel resource equals this one value.
                if ("vivo".equals(PrivacyActivity.this.getString(R.string.channel))) {
                    String s = "setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')";
                    webView.evaluateJavascript(s, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        if (key == 0) {
            topBar.t("");
            loadPolicy();
        } else {
            topBar.t("");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.m().setOnClickListener(v -> onBackClick(v));

    }

    private void loadPolicy() {
        showLoading("");

        p param = p.n("api/getPolicy");
        // The request carries an empty "umengid" parameter.
        param.d("umengid", "");

        param.b(PolicyModel.class).g(h_2.c(this)).a(new f.a.a.g.a<PolicyModel>() {
            @Override
            public void f(PolicyModel s) {

                hideLoading();
                // Only a response with code 200, a non-null obj and non-empty privContent shows
                // the server text; every other response falls through to the bundled policy page.
                if (s.code == 200) {
                    PolicyModel.Obj obj = s.obj;
                    if (obj != null) {
                        String pcontent = obj.privContent;
                        if (!TextUtils.isEmpty(pcontent)) {
                            // Html.fromHtml(...).toString() turns entities back into characters
                            // and drops tags, so escaped markup such as "&lt;p&gt;Hi&lt;/p&gt;"
                            // becomes "<p>Hi</p>", which is then rendered as HTML.
                            String t = Html.fromHtml(pcontent).toString();
                            webView.loadDataWithBaseURL(null, t, "text/html", "UTF-8", null);
                            return;
                        }
                    }
                }
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void a() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // A failed request also falls back to the asset page, so the view is not left
                // blank.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }


    private void onBackClick(View v) {
        finish();
    }

    public static void openPage(Context context, int key) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", key);
        context.startActivity(intent);
    }
}

/*
 * Binds the WebView and top bar of PrivacyActivity by id in ButterKnife's generated form, throwing
 * IllegalStateException if either view is missing; no click handlers are wired.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.qytew.xiangqi.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View view) {
    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}

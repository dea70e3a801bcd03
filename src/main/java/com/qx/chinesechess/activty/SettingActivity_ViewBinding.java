/*
 * Connects SettingActivity's fields and click handler to the layout in ButterKnife's generated
 * form. It binds the top bar, the two checkbox images and the handicap text, and attaches
 * debounced listeners to check1, check3 and view2 that all forward to onViewClick, which switches
 * on the view id. check1 and check3 are both a field and a click target, so each is found once and
 * then cast; view2 gets only a listener. A missing id throws IllegalStateException naming the
 * field or method.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.qytew.xiangqi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(final SettingActivity target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // One lookup serves both the checkYinxiao field and its click listener.
    View view1 = Utils.findRequiredView(view, R.id.check1, "field 'checkYinxiao' and method 'onViewClick'");
    target.checkYinxiao = Utils.castView(view1, R.id.check1, "", ImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.check3, "field 'checkXianzou' and method 'onViewClick'");
    target.checkXianzou = Utils.castView(view2, R.id.check3, "", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRangzi = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tvRangzi'", TextView.class);
    // view2 opens the handicap dialog and is not stored in any field.
    View view3 = Utils.findRequiredView(view, R.id.view2, "method 'onViewClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}

/*
 * Connects OssVideosActivity's @BindView fields and @OnClick method to the inflated layout, in the
 * form ButterKnife generates. The four fields are looked up by id and cast to their declared
 * types, and the favorite and report layouts both get click listeners that forward to onViewClick,
 * which tells them apart by view id. Each findRequired call throws IllegalStateException when its
 * id is missing, and the quoted string names the field or method in that message.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import phone.qytew.xiangqi.R;

public class OssVideosActivity_ViewBinding implements Unbinder {
  public OssVideosActivity_ViewBinding(final OssVideosActivity target, View view) {
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(view, R.id.ivShoucang, "field 'ivShoucang'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    View view2 = Utils.findRequiredView(view, R.id.layoutShoucang, "method 'onViewClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap cannot toggle the favorite twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.layoutJubao, "method 'onViewClick'");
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

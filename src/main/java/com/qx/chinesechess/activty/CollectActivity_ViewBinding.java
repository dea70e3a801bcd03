/*
 * Binds CollectActivity's top bar, RecyclerView and empty-state ImageView fields from source by
 * id. Each required lookup throws when the id is absent or the view has an incompatible type, and
 * no click handlers are bound.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.qytew.xiangqi.R;

public class CollectActivity_ViewBinding implements Unbinder {
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.noCollect = Utils.findRequiredViewAsType(source, R.id.noCollect, "field 'noCollect'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

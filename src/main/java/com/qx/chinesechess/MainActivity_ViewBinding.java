package com.qx.chinesechess;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.qytew.xiangqi.R;

/**
 * Binds topBar and bannerView by id and routes clicks from iv2 to iv7 to onViewClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View view;
        // Each listener passes the clicked view, so onViewClick switches on its id. The ids bound
        // here must match the cases there.
        view = c.b(source, R.id.iv2, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.iv3, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.iv4, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.iv5, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.iv6, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        view = c.b(source, R.id.iv7, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

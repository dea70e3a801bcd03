/*
 * Connects MeActivity's layout to its two fields and its click handler. topBar and qib_user_notice
 * are assigned. Six views, the notice icon plus five rows, each get a listener that forwards the
 * clicked view to onViewClick, where its id selects the action.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.qytew.xiangqi.R;

/**
 * Wires the views and clicks for MeActivity. DebouncingOnClickListener drops fast repeat clicks.
 * findRequiredView throws if an id is not in the layout, so every id in the switch must be present
 * in activity_me. The top bar is bound here but its back click is set in initView.
 */
public class MeActivity_ViewBinding implements Unbinder {
    public MeActivity_ViewBinding(final MeActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // One lookup serves both the field and the click. The same view is cast for the field,
        // which checks that it is an ImageView, and then receives the listener.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'onViewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Rows bound only for clicks are not kept as fields; the view passed to doClick carries
        // their id into the switch.
        Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutCollect, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutAbout, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.layoutAgreement, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

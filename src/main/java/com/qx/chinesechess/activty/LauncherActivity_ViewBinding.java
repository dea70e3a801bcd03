/*
 * Binds splash_container into LauncherActivity.mSplashContainer. Binding fails if the layout lacks
 * that id or the view is not a FrameLayout.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import phone.qytew.xiangqi.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}

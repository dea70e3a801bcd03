// Stand-in for RxLife's shrunk scope (h_2): answers are dropped once the activity is finishing or destroyed.
package com.rxjava.rxlife;

import android.app.Activity;

public class h_2 {
    private final Activity owner;

    private h_2(Activity owner) {
        this.owner = owner;
    }

    public static h_2 c(Activity owner) {
        return new h_2(owner);
    }

    boolean alive() {
        return !owner.isFinishing() && !owner.isDestroyed();
    }
}

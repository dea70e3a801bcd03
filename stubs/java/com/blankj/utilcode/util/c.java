// Stand-in for utilcode's shrunk SnackbarUtils (c): shows the message as a Toast; only the called members.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public class c {
    private final View view;
    private int duration = -1;
    private CharSequence message;

    private c(View view) {
        this.view = view;
    }

    public static c e(View view) {
        return new c(view);
    }

    // Snackbar durations: -1 short, else long
    public c b(int duration) {
        this.duration = duration;
        return this;
    }

    public c c(CharSequence msg) {
        message = msg;
        return this;
    }

    public void d() {
        Toast.makeText(view.getContext(), message, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}

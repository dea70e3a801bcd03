// Stand-in for QMUI's shrunk checkable-list dialog builder (dialog.b.a): hands on to AlertDialog; only the called members.
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {
    public static class a {
        private final AlertDialog.Builder builder;
        private int checked = -1;
        private CharSequence[] items;
        private DialogInterface.OnClickListener listener;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a r(String title) {
            builder.setTitle(title);
            return this;
        }

        public a A(int index) {
            checked = index;
            return this;
        }

        public a z(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public AlertDialog s() {
            return builder.setSingleChoiceItems(items, checked, listener).show();
        }
    }
}

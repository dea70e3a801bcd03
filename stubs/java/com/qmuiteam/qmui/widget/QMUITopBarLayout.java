// Stand-in for the QMUI top bar (not served under these names): plain views, only the called members.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITopBarLayout extends FrameLayout {
    private final TextView title;
    private final LinearLayout left;
    private final LinearLayout right;

    /**
     * Colours, sizes and paddings are fixed here (white text, an 18 sp title, 24 px side padding),
     * whereas QMUI takes them from its theme attributes.
     */
    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = text("");
        title.setTextSize(18);
        left = new LinearLayout(context);
        right = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(title, new LayoutParams(-2, -2, Gravity.CENTER));
        addView(left, new LayoutParams(-2, -1, Gravity.START));
        addView(right, new LayoutParams(-2, -1, Gravity.END));
    }

    private TextView text(String s) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 0, 24, 0);
        return v;
    }

    private View add(LinearLayout bar, View v, int id) {
        v.setId(id);
        bar.addView(v);
        return v;
    }

    private View image(LinearLayout bar, int drawableRes, int id) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(drawableRes);
        v.setPadding(24, 0, 24, 0);
        return add(bar, v, id);
    }

    public TextView t(String s) {
        title.setText(s);
        return title;
    }

    public View m() {
        return add(left, text("返回"), View.NO_ID);
    }

    public View o(int drawableRes, int id) {
        return image(left, drawableRes, id);
    }

    public View q(int drawableRes, int id) {
        return image(right, drawableRes, id);
    }

    public View s(String s, int id) {
        return add(right, text(s), id);
    }
}

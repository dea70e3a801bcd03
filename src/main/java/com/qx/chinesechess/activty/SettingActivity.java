/*
 * Settings screen for three preferences held in PreferenceStore: sound on or off, who moves first,
 * and a handicap index. loadPrefs copies stored values into fields and paints the two checkbox
 * icons and the handicap label. Each click flips or replaces a field, repaints it and writes it
 * back at once, so no save step is needed. The handicap is picked from a dialog listing
 * open_board_types, and the same array turns the stored index into the label.
 */
package com.qx.chinesechess.activty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.base.BaseActivity;
import com.qx.chinesechess.util.PreferenceStore;

import phone.qytew.xiangqi.R;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.check3)
    ImageView checkXianzou;
    @BindView(R.id.check1)
    ImageView checkYinxiao;
    @BindView(R.id.tv3)
    TextView tvRangzi;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * These fields mirror the stored preferences; the defaults used when nothing is stored are
     * sound on, who-first off and handicap 0.
     */
    private boolean whoFirst;
    private int handicap;
    private boolean soundOn;


    @Override
    protected void initView() {
        topBar.t("");
        topBar.o(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(v -> onBackClick(v));
        loadPrefs();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadPrefs() {
        PreferenceStore prefs = PreferenceStore.INSTANCE;
        soundOn = prefs.getPreferences().getBoolean(getString(R.string.pref_sound_key), true);
        // The handicap is stored as a string such as "2" and parsed here, matching the
        // String.valueOf write in onHandicapSelected.
        handicap = Integer.parseInt(prefs.getPreferences().getString(getString(R.string.pref_handicap_key), "0"));
        whoFirst = prefs.getPreferences().getBoolean(getString(R.string.pref_who_first_key), false);
        Integer.parseInt(prefs.getPreferences().getString(getString(R.string.pref_piece_style_key), "0"));
        Integer.parseInt(prefs.getPreferences().getString(getString(R.string.pref_level_key), "0"));
        updateSoundCheck();
        updateWhoFirstCheck();
        updateHandicapText();
    }

    @OnClick({R.id.check1, R.id.check3, R.id.view2})
    void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.check1:
                // The field is flipped first, so the icon and the stored value both get the new
                // state.
                soundOn = !soundOn;
                updateSoundCheck();
                PreferenceStore.INSTANCE.putBoolean(getString(R.string.pref_sound_key), soundOn);
                break;
            case R.id.check3:
                whoFirst = !whoFirst;
                updateWhoFirstCheck();
                PreferenceStore.INSTANCE.putBoolean(getString(R.string.pref_who_first_key), whoFirst);
                break;
            case R.id.view2:
                showHandicapDialog();
                break;
        }
    }

    private void updateSoundCheck() {
        int resource = R.mipmap.uncheck;
        if (soundOn) {
            resource = R.mipmap.checked;
        }
        checkYinxiao.setBackgroundResource(resource);
    }

    private void updateWhoFirstCheck() {
        int resource = R.mipmap.uncheck;
        if (whoFirst) {
            resource = R.mipmap.checked;
        }
        checkXianzou.setBackgroundResource(resource);
    }

    private void showHandicapDialog() {
        // The dialog is given the current handicap and the open_board_types labels; the user's
        // choice comes back through onHandicapSelected.
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(activity);
        builder.r("");
        builder.A(handicap);
        builder.z(getResources().getStringArray(R.array.open_board_types), (dialog, which) -> onHandicapSelected(dialog, which));
        builder.s();
    }

    /**
     * which is an index into open_board_types; picking the third entry stores "2".
     */
    private void onHandicapSelected(DialogInterface dialog, int which) {
        // the handicap takes effect when a new game is started
        PreferenceStore.INSTANCE.putString(getString(R.string.pref_handicap_key),
                String.valueOf(which));
        handicap = which;
        updateHandicapText();
        dialog.dismiss();
    }

    private void updateHandicapText() {
        // The stored handicap indexes open_board_types directly, so it has to stay below the
        // array's length.
        tvRangzi.setText("先走一方让子(重开局生效)："
                + getResources().getStringArray(R.array.open_board_types)[handicap]);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }
}

/*
 * Asks once for privacy consent. showIfNeeded reads a stored flag and, only while that flag is
 * unset, shows a dialog that the user can close only through its two buttons. Agree stores the
 * flag, dismisses the dialog, then calls onAgree. Disagree stores nothing, so the dialog comes
 * back at the next launch.
 */
package com.qx.chinesechess.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.qx.chinesechess.util.PreferenceStore;

import phone.qytew.xiangqi.R;

public class PrivacyDialog extends Dialog {

    private static final String KEY_AGREED = "privacy_agreed";

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    // returns false when the user agreed before, so nothing is shown
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        if (PreferenceStore.INSTANCE.getPreferences().getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, callback).show();
        return true;
    }

    private PrivacyDialog(Activity activity, Callback callback) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(v -> {
            // The flag is written before the callback, so anything onAgree starts already sees
            // consent.
            PreferenceStore.INSTANCE.putBoolean(KEY_AGREED, true);
            dismiss();
            callback.onAgree();
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            dismiss();
            callback.onDisagree();
        });
    }
}

/* Stand-in for the UI library's FNDialog. */
package com.lanvelor.chat.ui.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Title-less dialog that can hand back presses and focus changes to a callback.
 */
public class FNDialog extends Dialog {

    public interface OnBackPressedCallback {
        void onBackPressed();

        void onWindowFocusChanged(Dialog dialog, boolean hasFocus);
    }

    private final OnBackPressedCallback callback;

    public FNDialog(Context context, int themeResId, OnBackPressedCallback callback) {
        super(context, themeResId);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A plain dialog with the default dialog theme and no title. */
    public static Dialog getDialog(Context context) {
        return new FNDialog(context, 0, null);
    }

    public static Dialog getDialog(Context context, int themeResId, OnBackPressedCallback callback) {
        return new FNDialog(context, themeResId, callback);
    }

    /** With a callback only the callback runs; it decides whether to close. */
    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (callback != null) {
            callback.onWindowFocusChanged(this, hasFocus);
        }
    }
}

/*
 * Positive-button handler: it closes the dialog if it is still showing, then passes the click to
 * the caller's listener when one was given, so the listener runs after the dismiss.
 */
package com.lanvelor.chat.ui.half.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final AlertDialogView dialog;
    private final View.OnClickListener listener;

    PositiveClickListener(AlertDialogView dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }
}

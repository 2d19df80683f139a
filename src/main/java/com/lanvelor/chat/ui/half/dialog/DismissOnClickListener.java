/*
 * Click handler on the alert's root view that dismisses the dialog only while it is cancelable and
 * currently showing.
 */
package com.lanvelor.chat.ui.half.dialog;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final AlertDialogView dialog;

    DismissOnClickListener(AlertDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelable && dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}

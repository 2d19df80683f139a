/*
 * Handles the temporary team chat dialog: a back press hides the temp view if it exists, and each
 * regain of focus resizes the window to a landscape shape.
 */
package com.lanvelor.chat.ui.half;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lanvelor.chat.ui.lib.dialog.FNDialog;

class ChatTeamTempDialogCallback implements FNDialog.OnBackPressedCallback {
    final ChatUIImpl chatUI;

    ChatTeamTempDialogCallback(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public void onBackPressed() {
        if (chatUI.mChatTeamTempUIView != null) {
            // This call only hides the view; it does not dismiss the dialog.
            chatUI.mChatTeamTempUIView.hide();
        }
    }

    @Override
    public void onWindowFocusChanged(Dialog dialog, boolean hasFocus) {
        if (hasFocus) {
            Context context = dialog.getContext();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;

            // Puts the shorter screen side in width and the longer in height, so the window ends
            // up with the longer side as its width, e.g. 2340 by 1080 in either orientation.
            if (width >= height) {
                int t = width;
                width = height;
                height = t;
            }

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = height;
            params.height = width;
            dialog.getWindow().setAttributes(params);
        }
    }
}

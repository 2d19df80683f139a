/*
 * A temporary team chat view that dismisses the owning dialog held by ChatUIImpl once a hide
 * finishes, after the base class's own hide handling has run.
 */
package com.lanvelor.chat.ui.half;

import android.content.Context;

import com.lanvelor.chat.ui.half.widget.chat.team.temp.ChatTeamTemp;

class ChatTeamTempViewImpl extends ChatTeamTemp {
    final ChatUIImpl chatUI;

    ChatTeamTempViewImpl(ChatUIImpl chatUI, Context context) {
        super(context);

        this.chatUI = chatUI;
    }

    @Override
    protected void onHideFinished() {
        super.onHideFinished();

        if (chatUI.mChatTeamTempDialog != null) {
            chatUI.mChatTeamTempDialog.dismiss();
        }

    }
}

/*
 * Fills the single chat view's conversation list after the view posts this runnable. It fetches
 * recents from RecentManager. When none of them is a single chat, it hides the list and clears the
 * current recent. It then hands the whole list to the list view, registers the view as its
 * listener and refreshes the selection.
 */
package com.lanvelor.chat.ui.half.widget.chat.single;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

import java.util.Iterator;
import java.util.List;

class SingleChatRecentsLoader implements Runnable {
    final SingleChatView chatView;

    SingleChatRecentsLoader(SingleChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void run() {
        boolean isFound = false;
        List<Recent> list = FNChat.get(RecentManager.class).getRecents();
        
        if (list != null) {
            Iterator<Recent> ite = list.iterator();
            while (ite.hasNext()) {
                // Stops at the first single chat, since one match is enough to leave the list as
                // it is.
                if (ite.next().chatType == ChatType.SINGLE) {
                    isFound = true;
                    break;
                }
            }
        }
        
        if (list == null || !isFound) {
            this.chatView.setChatListVisible(false);
            this.chatView.setCurrentRecent(null);
        }

        // The unfiltered list is passed on, including non-single chats; it may also be null.
        this.chatView.chatList.setRecents(list);
        this.chatView.chatList.setSingleChatListener(this.chatView);
        this.chatView.chatList.refreshSelection();
    }
}

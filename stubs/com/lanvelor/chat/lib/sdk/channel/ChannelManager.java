/* Stand-in for the chat SDK's (the client of a chat server) channel membership: in memory, one process. */
package com.lanvelor.chat.lib.sdk.channel;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

public class ChannelManager {

    /** Joining a channel makes its CHANNEL recent. */
    public void joinChannel(ChannelType type, String channelId, String name) {
        Recent recent = new Recent();
        recent.chatType = ChatType.CHANNEL;
        recent.subType = type.getValue();
        recent.toId = channelId;
        recent.toName = name;
        FNChat.get(RecentManager.class).updateRecent(recent);
        ChannelManagerObserver observer = FNChat.get(ChannelManagerObserver.class);
        observer.notifyChannelInvoke(new ChannelInvoke("joinChannel", type, channelId));
        observer.notifyChannelChange(new ChannelChange(ChannelChange.STATE_JOIN, type, channelId));
    }

    /** Leaving a channel deletes its recent. */
    public void exitChannel(ChannelType type, String channelId) {
        RecentManager recentManager = FNChat.get(RecentManager.class);
        Recent stored = recentManager.findRecent(ChatType.CHANNEL, channelId);
        if (stored != null) {
            recentManager.deleteRecent(stored);
        }
        ChannelManagerObserver observer = FNChat.get(ChannelManagerObserver.class);
        observer.notifyChannelInvoke(new ChannelInvoke("exitChannel", type, channelId));
        observer.notifyChannelChange(new ChannelChange(ChannelChange.STATE_EXIT, type, channelId));
    }
}

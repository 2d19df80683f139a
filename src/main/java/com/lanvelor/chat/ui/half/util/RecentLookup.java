/*
 * Finds a channel's recent-conversation entry. It asks RecentManager for the CHANNEL-type recents
 * of the given ChannelType and returns the first entry whose toId equals the id.
 */
package com.lanvelor.chat.ui.half.util;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

import java.util.List;

public class RecentLookup {

    /**
     * 通过类型查找频道会话
     */
    public static Recent findChannelRecent(ChannelType ct, String channelId) {
        // A null type, or a null or blank id, returns null without querying the SDK.
        if (ct == null || (channelId == null || channelId.trim().length() == 0)) {
            return null;
        }
        RecentManager recentManager = FNChat.get(RecentManager.class);
        List<Recent> recents = recentManager.getRecentsWithType(ChatType.CHANNEL, ct.getValue());
        // A null list is treated the same as no match.
        if(recents != null){
            for (Recent r : recents) {
                if (channelId.equals(r.toId)) {
                    return r;
                }
            }
        }
        return null;
    }
}

/* Stand-in for the chat SDK's (the client of a chat server) channel membership event: in memory, one process. */
package com.lanvelor.chat.lib.sdk.channel.entity;

public class ChannelChange {
    public static final int STATE_JOIN = 1;
    public static final int STATE_EXIT = 2;

    public int state;
    public ChannelType channelType;
    public String channelId;

    public ChannelChange(int state, ChannelType channelType, String channelId) {
        this.state = state;
        this.channelType = channelType;
        this.channelId = channelId;
    }
}

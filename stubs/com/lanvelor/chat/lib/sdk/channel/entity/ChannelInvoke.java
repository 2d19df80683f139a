/* Stand-in for the chat SDK's (the client of a chat server) channel call event: in memory, one process. */
package com.lanvelor.chat.lib.sdk.channel.entity;

public class ChannelInvoke {
    public String func;
    public ChannelType channelType;
    public String channelId;

    public ChannelInvoke(String func, ChannelType channelType, String channelId) {
        this.func = func;
        this.channelType = channelType;
        this.channelId = channelId;
    }
}

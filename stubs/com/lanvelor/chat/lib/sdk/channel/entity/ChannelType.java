/* Stand-in for the chat SDK's (the client of a chat server) channel kinds: in memory, one process. */
package com.lanvelor.chat.lib.sdk.channel.entity;

public enum ChannelType {
    SHIJIE(1), DUIWU(2), BANGPAI(3), DUIWU_TEMP(4), GONGHUI(5);

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

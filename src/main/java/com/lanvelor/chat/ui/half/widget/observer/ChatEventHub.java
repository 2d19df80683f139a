/*
 * Singleton hub that subscribes five forwarder observers to the SDK's message, recent,
 * channel-change, channel-invoke and notice streams, and relays each event to the registered
 * ChatEventListeners. Events arrive only after register(). unregister() both detaches the
 * observers and empties the listener list, so listeners must be added again after a later
 * register(). Channel-invoke events also keep ChannelIds in step with joins and exits.
 */
package com.lanvelor.chat.ui.half.widget.observer;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.FNObserver;
import com.lanvelor.chat.lib.sdk.channel.ChannelManagerObserver;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.MsgManagerObserver;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.NoticeManagerObserver;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.RecentManagerObserver;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.state.ChannelIds;

import java.util.ArrayList;
import java.util.List;

public class ChatEventHub {

    public static ChatEventHub instance() {
        return ChatEventHubHolder.instance;
    }

    /**
     * Dispatch iterates this list by index and reads size() on each pass, so a listener added from
     * inside a callback is also called in the same round.
     */
    private List<ChatEventListener> listeners = new ArrayList<>();
    /**
     * Each forwarder keeps this hub and calls the matching dispatch method. The same instances are
     * passed in register() and unregister().
     */
    private FNObserver<MsgChange> msgObserver = new MsgChangeForwarder(this);
    private FNObserver<RecentChange> recentObserver = new RecentChangeForwarder(this);
    private FNObserver<ChannelChange> channelObserver = new ChannelChangeForwarder(this);
    private FNObserver<ChannelInvoke> invokeObserver = new ChannelInvokeForwarder(this);
    private FNObserver<NoticeChange> noticeObserver = new NoticeChangeForwarder(this);

    /**
     * Package-private; the shared instance comes from ChatEventHubHolder through instance().
     */
    ChatEventHub() {
    }

    private void handleChannelInvoke(ChannelInvoke arg) {
        if(arg != null){
            // func is compared as a string, so only the exact names joinChannel and exitChannel
            // change ChannelIds. A null func throws here.
            if(arg.func.equals("joinChannel")){//加入
                // Channel types other than the three tracked ones leave ChannelIds untouched.
                if(arg.channelType == ChannelType.DUIWU_TEMP){// 临时队伍
                    ChannelIds.duiwuTempChannelId = arg.channelId;
                }else if(arg.channelType == ChannelType.DUIWU){// 队伍
                    ChannelIds.duiwuChannelId = arg.channelId;
                }else if(arg.channelType == ChannelType.SHIJIE){// 世界
                    ChannelIds.shijieChannelId = arg.channelId;
                }
            }else if(arg.func.equals("exitChannel")){// 退出
                if(arg.channelType == ChannelType.DUIWU_TEMP){
                    ChannelIds.duiwuTempChannelId = "";
                }else if(arg.channelType == ChannelType.DUIWU){
                    ChannelIds.duiwuChannelId = "";
                }else if(arg.channelType == ChannelType.SHIJIE){
                    ChannelIds.shijieChannelId = "";
                }
            }
        }
    }

    public void dispatchChannelChange(ChannelChange arg) {
        // Null entries in the list are skipped rather than called.
        for (int i = 0; i < listeners.size(); ++i) {
            ChatEventListener listener = listeners.get(i);
            if (listener != null) {
                listener.onChannelChange(arg);
            }
        }
    }

    public void dispatchChannelInvoke(ChannelInvoke arg) {
        // ChannelIds is updated first, so listeners that read it in onChannelInvoke already see
        // the joined or cleared id.
        handleChannelInvoke(arg);
        //dispatch call
        for (int i = 0; i < listeners.size(); ++i) {
            ChatEventListener listener = listeners.get(i);
            if (listener != null) {
                listener.onChannelInvoke(arg);
            }
        }
    }

    public void dispatchMsgChange(MsgChange arg) {
        for (int i = 0; i < listeners.size(); ++i) {
            ChatEventListener listener = listeners.get(i);
            if (listener != null) {
                listener.onMsgChange(arg);
            }
        }
    }

    public void dispatchNoticeChange(NoticeChange arg) {
        for (int i = 0; i < listeners.size(); ++i) {
            ChatEventListener listener = listeners.get(i);
            if (listener != null) {
                listener.onNoticeChange(arg);
            }
        }
    }

    public void dispatchRecentChange(RecentChange arg) {
        for (int i = 0; i < listeners.size(); ++i) {
            ChatEventListener listener = listeners.get(i);
            if (listener != null) {
                listener.onRecentChange(arg);
            }
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice receives each event twice.
     */
    public void addListener(ChatEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Passing true subscribes each observer; unregister() makes the same five calls with false.
     */
    public void register() {
        FNChat.get(MsgManagerObserver.class).observeMsgChange(msgObserver, true);//消息
        FNChat.get(RecentManagerObserver.class).observeRecentChange(recentObserver, true);//最近
        FNChat.get(ChannelManagerObserver.class).observeChannelChange(channelObserver, true);//频道
        FNChat.get(ChannelManagerObserver.class).observeChannelInvoke(invokeObserver, true);//频道
        FNChat.get(NoticeManagerObserver.class).observeNoticeChange(noticeObserver, true);//通知
    }

    /**
     * Removes only the first matching entry.
     */
    public void removeListener(ChatEventListener listener) {
        listeners.remove(listener);
    }

    public void unregister() {
        // Because the list is cleared first, any event delivered before its observer is removed
        // reaches no listener.
        listeners.clear();
        FNChat.get(MsgManagerObserver.class).observeMsgChange(msgObserver, false);//消息
        FNChat.get(RecentManagerObserver.class).observeRecentChange(recentObserver, false);//最近
        FNChat.get(ChannelManagerObserver.class).observeChannelChange(channelObserver, false);//频道
        FNChat.get(ChannelManagerObserver.class).observeChannelInvoke(invokeObserver, false);//频道
        FNChat.get(NoticeManagerObserver.class).observeNoticeChange(noticeObserver, false);//通知
    }
}

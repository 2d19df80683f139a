/*
 * Turns chat message events from the hub into danmaku items and hands them to the view. Each batch
 * gets one timestamp taken when the event arrives, and messages sent by the logged-in user are
 * skipped. The rest go through the view's postMessages, so the list is only changed on the main
 * thread.
 */
package com.lanvelor.chat.ui.half.widget.danmaku;

import android.text.TextUtils;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;

import java.util.ArrayList;
import java.util.List;

class DanmakuChangeListener implements ChatEventListener {
  final DanmakuView view;

  DanmakuChangeListener(DanmakuView view) {
    this.view = view;
  }

  @Override
  public void onChannelChange(ChannelChange cc) {
    if (cc.state == ChannelChange.STATE_EXIT) {
      if (cc != null) {
        if ((cc.channelType != ChannelType.BANGPAI) && (cc.channelType
                != ChannelType.SHIJIE) && (cc.channelType != ChannelType.DUIWU)) {
        }
      }
    } else if (cc.state == ChannelChange.STATE_JOIN) {
      if (cc != null && cc.channelType != ChannelType.BANGPAI) {
      }
    }
  }

  @Override
  public void onChannelInvoke(ChannelInvoke ci) {

  }

  @Override
  public void onMsgChange(MsgChange mc) {
    if (mc != null && mc.msgs != null) {
      List<DanmakuItem> messages = new ArrayList<>();
      // Every item in a batch shares this time, so they fade out together.
      long timestamp = System.currentTimeMillis();
      UserInfo user = FNChat.getUserInfo();
      // With no user or a blank uuid, myUid is empty, so only messages whose fromId is also the
      // empty string are skipped; a null fromId never matches.
      String myUid = user != null && user.uuid != null && user.uuid.trim().length() > 0 ?
              user.uuid : "";

      for (Msg msg : mc.msgs) {
        // 不显示自己发的消息
        if (TextUtils.equals(msg.fromId, myUid)) {
          continue;
        }

        DanmakuItem message = new DanmakuItem();
        message.timestamp = timestamp;
        message.msg = msg;

        messages.add(message);
      }

      // The batch is posted even when every message was skipped; the task then only trims and
      // refreshes.
      view.postMessages(messages);
    }
  }

  @Override
  public void onNoticeChange(NoticeChange nc) {

  }

  @Override
  public void onRecentChange(RecentChange rc) {

  }
}

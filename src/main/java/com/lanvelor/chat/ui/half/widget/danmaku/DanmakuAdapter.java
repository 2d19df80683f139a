/*
 * Binds one danmaku row per item. A row still inside its display window is shown and fades out
 * over the time it has left. It gets a channel icon chosen from the message's chat type and
 * channel, a voice-length badge for voice messages, and its text, which for private chats is
 * prefixed with the sender. A row whose window has passed is hidden.
 */
package com.lanvelor.chat.ui.half.widget.danmaku;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.util.quickadapter.FNBaseAdapterHelper;
import com.lanvelor.chat.ui.lib.util.quickadapter.FNQuickAdapter;

public class DanmakuAdapter extends FNQuickAdapter<DanmakuItem> {
  /**
   * Length in ms of an item's on-screen window, counted from its timestamp.
   */
  private int displayDuration = UIConfig.per_danmaku_show_time;

  public DanmakuAdapter(Context context) {
    super(context, R.layout.fnchat_item_danmaku);
  }

  @Override
  protected void convert(FNBaseAdapterHelper helper, DanmakuItem item) {
    bindItem(helper, item);
  }

  protected void bindItem(FNBaseAdapterHelper helper, DanmakuItem item) {
    Msg msg = item.msg;
    // Milliseconds left in the window; with a 5000 ms window and an item stamped 2000 ms ago, diff
    // is 3000.
    long diff = item.timestamp + displayDuration - System.currentTimeMillis();
    if (diff > 0) {
      // The row view may have been hidden by an earlier expired item, so it is made visible again
      // here.
      helper.getView().setVisibility(View.VISIBLE);
      // 设置时效
      float minAlpha = (float) diff / displayDuration;
      ObjectAnimator anim = ObjectAnimator.ofFloat(helper.getView(), "alpha", minAlpha, 0);
      anim.setDuration(diff);
      anim.start();

      if (msg.msgType == MsgType.TIP) {
        // TIP 消息不显示类型图标
        helper.setVisible(R.id.item_danmaku_tv_msg_type, false);
      } else {
        helper.setVisible(R.id.item_danmaku_tv_msg_type, true);

        // The checks run in this order, so a world-channel message gets the world icon even when
        // it is also a notice.
        if (msg.chatType == ChatType.CHANNEL && msg.subType == ChannelType.SHIJIE.getValue()) {
          // 世界频道
          helper.setBackgroundRes(R.id.item_danmaku_tv_msg_type, R.drawable.fnchat_ic_channel_world);
        } else if (msg.msgType == MsgType.NOTICE) {
          // 系统消息
          helper.setBackgroundRes(R.id.item_danmaku_tv_msg_type,
                  R.drawable.fnchat_ic_channel_system);
        } else if (msg.chatType == ChatType.SINGLE) {
          // 私聊
          helper.setBackgroundRes(R.id.item_danmaku_tv_msg_type,
                  R.drawable.fnchat_ic_channel_private_chat);
        } else if (msg.chatType == ChatType.CHANNEL && (msg.subType == ChannelType.BANGPAI
                .getValue() || msg.subType == ChannelType.GONGHUI.getValue()
                || msg.subType == ChannelType.DUIWU.getValue())) {
          // 公会、帮派、队伍
          if (msg.subType == ChannelType.DUIWU.getValue()) {
            // 队伍
            helper.setBackgroundRes(R.id.item_danmaku_tv_msg_type,
                    R.drawable.fnchat_ic_channel_team);
          } else {
            // 公会、帮派
            helper.setBackgroundRes(R.id.item_danmaku_tv_msg_type,
                    R.drawable.fnchat_ic_channel_union);
          }
        }
      }

      // 是否是语音消息，语音布局显示,非语音布局隐藏
      if (msg.msgType == MsgType.VOICE) {
        helper.setVisible(R.id.item_danmaku_layout_voice, true);
        // The attachment is cast without a check, so a VOICE message must carry a MsgAttachVoice;
        // the length is shown as a whole number followed by a double quote mark.
        MsgAttachVoice voice = (MsgAttachVoice) msg.attach;
        helper.setText(R.id.item_danmaku_tv_voice_length, new StringBuilder().append((int) voice.duration)
                .append("\"").toString());
      } else {
        helper.setVisible(R.id.item_danmaku_layout_voice, false);
      }

      TextView contentTv = helper.getView(R.id.item_danmaku_tv_content);
      if (msg.msgType == MsgType.TIP || msg.chatType != ChatType.SINGLE) {
        contentTv.setText(msg.content);
      } else {
        // A private message reads as the sender name, then 对你说:, then the content. Only the name
        // is colored, from 0 to fromName.length(), so a sender named Ann gets characters 0 to 3.
        SpannableString string =
                new SpannableString(new StringBuilder().append(msg.fromName).append("对你说:")
                        .append(msg.content).toString());
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#D63EE4")), 0, msg.fromName
                        .length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(string);
      }
    } else {
      // Expired rows stay in the list but hidden until later batches trim them off the head.
      helper.getView().setVisibility(View.GONE);
    }
  }
}

/*
 * Pairs a message with the millisecond time it arrived, which drives its fade.
 */
package com.lanvelor.chat.ui.half.widget.danmaku;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;

public class DanmakuItem {
  public long timestamp;
  public Msg msg;
}

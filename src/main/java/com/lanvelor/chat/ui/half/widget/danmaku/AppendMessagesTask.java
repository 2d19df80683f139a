/*
 * Runs on the main thread to merge a batch into the adapter's list: items whose msgId is already
 * listed are dropped, the rest are appended, and the list is trimmed to the newest ten before a
 * refresh.
 */
package com.lanvelor.chat.ui.half.widget.danmaku;

import java.util.List;

class AppendMessagesTask implements Runnable {
  final DanmakuView view;
  private final List<DanmakuItem> items;

  AppendMessagesTask(DanmakuView view, List<DanmakuItem> items) {
    this.view = view;
    this.items = items;
  }

  @Override
  public void run() {
    List<DanmakuItem> oldItems = view.adapter.getData();
    // 把新的数据丢到列表的后面，并把旧的数据从队头删除（让它过期）
    for (DanmakuItem item : items) {
      if (!view.containsMessage(oldItems, item)) {
        oldItems.add(item);
      }
    }

    // 如果个数超过10个，就把头的消息删除
    int size = oldItems.size();
    int maxItemCount = 10;
    if (size > maxItemCount) {
      // size is read before any removal, so 13 items remove the head three times and leave the
      // last 10.
      for (int i = 0; i < size - maxItemCount; i++) {
        oldItems.remove(0);
      }
    }
    view.adapter.notifyDataSetChanged();
  }
}

/*
 * Hosts the danmaku list. It inflates the layout, attaches the adapter, and subscribes its
 * listener to the chat event hub while attached to a window. Incoming batches go through
 * postMessages, which queues an AppendMessagesTask on the main looper so the list is only changed
 * on the UI thread. containsMessage lets that task skip items already listed.
 */
package com.lanvelor.chat.ui.half.widget.danmaku;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;

import java.util.List;

public class DanmakuView extends FrameLayout {
  private ListView listView;
  DanmakuAdapter adapter;
  private final DanmakuChangeListener changeListener = new DanmakuChangeListener(this);

  public DanmakuView(Context context) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.fnchat_view_danmaku, this, true);
    listView = (ListView) findViewById(R.id.danmaku_listview);
    adapter = new DanmakuAdapter(context);
    listView.setAdapter(adapter);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The listener keeps a reference to this view, so it is in the hub only while the view is shown.
    ChatEventHub.instance().addListener(changeListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ChatEventHub.instance().removeListener(changeListener);
  }

  final void postMessages(final List<DanmakuItem> messages) {
    // Callable from any thread; each call makes a new main-looper Handler, and batches run in
    // posting order.
    new Handler(Looper.getMainLooper()).post(new AppendMessagesTask(this, messages));
  }

  final boolean containsMessage(List<DanmakuItem> messages, DanmakuItem message) {
    // 如果已经加入到列表中了，就不再重复添加，防止出现重复的错误。
    boolean result = false;
    // A null list or item gives false; items compare by msg.msgId with equals, so the incoming
    // item's msgId must not be null.
    if ((messages != null) && (message != null)) {
      for (DanmakuItem item : messages) {
        if (message.msg.msgId.equals(item.msg.msgId)) {
          result = true;
        }
      }
    }

    return result;
  }

  private volatile int updateCount = 0;
}

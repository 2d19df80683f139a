package com.lanvelor.chat.ui.half;

/**
 * 聊天UI监听器
 */
public interface FNChatUIListener {

    /**
     * 事件回调
     *
     * @param event 事件名
     * @param data  事件数据
     */
    void onEvent(String event, Object data);

}

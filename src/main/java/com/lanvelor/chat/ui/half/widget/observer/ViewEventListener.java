package com.lanvelor.chat.ui.half.widget.observer;

import android.view.View;

public interface ViewEventListener {

    /**
     * 动作
     *
     * @param view
     * @param type
     */
    void onAction(View view, String type);

    /**
     * 展示
     */
    void onShow();

    /**
     * 隐藏
     */
    void onHide();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 重启
     */
    void onResume();
}

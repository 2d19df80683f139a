/*
 * Treats a touch outside the window as focus lost and any other touch as focus held, and reports
 * each one to ChatUIImpl.handlerWindowFocus.
 */
package com.lanvelor.chat.ui.half;

import android.view.MotionEvent;
import android.view.View;

class WindowFocusTouchListener implements View.OnTouchListener{
    final ChatUIImpl chatUI;

    WindowFocusTouchListener(ChatUIImpl chatUI){
        this.chatUI = chatUI;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int touchAction = event.getAction();

        switch (touchAction) {
            case MotionEvent.ACTION_OUTSIDE:
                chatUI.handlerWindowFocus(false);
                // Outside touches are consumed; any other touch returns false so the view still
                // handles it.
                return true;
        }

        chatUI.handlerWindowFocus(true);
        return false;
    }
}

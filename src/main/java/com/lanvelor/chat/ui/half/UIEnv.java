/*
 * A process-wide static holder for the chat UI listener and an input-method hider. The dialog show
 * and dismiss listeners read the UI listener from here, and hideInputMethod uses the hider.
 */
package com.lanvelor.chat.ui.half;

public class UIEnv {
    private static HideInputMethodListener mHideInputMethodListener = null;
    public static FNChatUIListener uiListener = null;

    public static void setUIListener(FNChatUIListener listener){
       uiListener = listener;
    }

    public static void setHideInputMethodListener(HideInputMethodListener listener){
        mHideInputMethodListener = listener;
    }

    public static void hideInputMethod(){
        // Does nothing until a hider has been registered.
        if (mHideInputMethodListener != null) {
            mHideInputMethodListener.hideInputMethod();
        }
    }

    public static void closeVoiceMsg(){
    }

    public interface HideInputMethodListener{
        void hideInputMethod();
    }
}

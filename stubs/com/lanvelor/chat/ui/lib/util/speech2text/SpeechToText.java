/*
 * Stand-in for the UI library's SpeechToText. No speech recogniser can be had in this build,
 * so every request is answered at once with code -1 and no text.
 */
package com.lanvelor.chat.ui.lib.util.speech2text;

import com.lanvelor.chat.lib.sdk.FNCallback;

public class SpeechToText {
    private static final SpeechToText INSTANCE = new SpeechToText();

    private SpeechToText() {
    }

    public static SpeechToText getInstance() {
        return INSTANCE;
    }

    public void speechToText(String voicePath, FNCallback<String> callback) {
        if (callback != null) {
            callback.callback(-1, "no speech recogniser in this build", null);
        }
    }
}

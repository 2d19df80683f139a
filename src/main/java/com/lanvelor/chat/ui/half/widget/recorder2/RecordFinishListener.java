/*
 * Receives the saved file path and duration of each take that is kept.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

public interface RecordFinishListener {
    void onRecordFinish(String path, long duration);
}

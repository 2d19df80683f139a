/*
 * Generic contract for an object that holds a single listener of type T.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

public interface Listenable<T> {
    void setListener(T listener);
}

/*
 * Generic contract for an object that holds a single listener of type T.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

public interface Listenable2<T> {
    void setListener(T listener);
}

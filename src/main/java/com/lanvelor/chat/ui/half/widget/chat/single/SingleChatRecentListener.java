/*
 * Receives the newly selected recent conversation, which may be null.
 */
package com.lanvelor.chat.ui.half.widget.chat.single;

import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

public interface SingleChatRecentListener {
    void onRecentChanged(Recent recent);
}

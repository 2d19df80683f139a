/* Stand-in for the plug-in kit's ChatBack (host side). */
package com.lanvelor.chat.sdk.kit;

/**
 * Result callback passed from the host to a plug-in method.
 */
public interface ChatBack {
    void onBack(int code, String desc, ChatParam data);
}

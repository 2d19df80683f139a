/*
 * Declares an empty class with no members in the chat UI package.
 */
package com.lanvelor.chat.ui.half;

public class FNChatXjzz {
}

/* Stand-in for the chat SDK's (the client of a chat server) JSON key annotation: in memory, one process. */
package com.lanvelor.chat.lib.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface KeyMap {
    String value();
}

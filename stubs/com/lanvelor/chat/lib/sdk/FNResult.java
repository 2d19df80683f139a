/* Stand-in for the chat SDK's (the client of a chat server) asynchronous result: in memory, one process. */
package com.lanvelor.chat.lib.sdk;

public class FNResult<T> {
    private boolean done;
    private int code;
    private String desc;
    private T data;
    private FNCallback<T> callback;

    /** Answers at once when the result is known, otherwise when complete(...) runs. */
    public void setCallback(FNCallback<T> callback) {
        boolean answerNow;
        synchronized (this) {
            this.callback = callback;
            answerNow = done;
        }
        if (answerNow && callback != null) {
            callback.callback(code, desc, data);
        }
    }

    /** Records the result (only the first call counts) and answers a stored callback. */
    public void complete(int code, String desc, T data) {
        FNCallback<T> target;
        synchronized (this) {
            if (done) {
                return;
            }
            this.code = code;
            this.desc = desc;
            this.data = data;
            this.done = true;
            target = callback;
        }
        if (target != null) {
            target.callback(code, desc, data);
        }
    }
}

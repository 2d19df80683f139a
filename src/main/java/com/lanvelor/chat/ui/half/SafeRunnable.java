/*
 * Runs a wrapped task and catches any Throwable, Errors included, printing the stack trace instead
 * of letting it reach the caller.
 */
package com.lanvelor.chat.ui.half;

class SafeRunnable implements Runnable {
    private final Runnable runnable;

    SafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

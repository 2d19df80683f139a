package com.lanvelor.chat.ui.half;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

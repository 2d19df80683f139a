/* Stand-in for the UI library's DensityUtil. */
package com.lanvelor.chat.ui.lib.util;

import android.content.Context;

public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

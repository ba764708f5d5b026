package com.bytedance.ttgame.framework.module.util;

import android.content.Context;

public class DpUtils {
    /** Converts density-independent pixels to pixels on the context's display. */
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

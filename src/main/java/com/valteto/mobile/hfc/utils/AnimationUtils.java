package com.valteto.mobile.hfc.utils;

import android.view.View;

/** Opens and closes a drawer group's rows. */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }
}

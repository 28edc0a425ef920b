/*
 * Creates one Typeface from the asset font on the first getInstance call and returns that same
 * object on every later call.
 */
package com.galnelor.app.android.soundeffects3.common.util;

import android.graphics.Typeface;

import com.galnelor.app.android.soundeffects3.SoundEffectsApplication;

/**
 * Loads the titles' font from the assets once and keeps it.
 */
public final class FontLoader {

    private static FontLoader instance;

    private final Typeface font;

    private FontLoader() {
        font = Typeface.createFromAsset(SoundEffectsApplication.Companion.getContext().getAssets(), "fonts/DejaVuSans.ttf");
    }

    /**
     * synchronized stops two threads from both seeing null and loading the asset twice.
     */
    public static synchronized FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }
        return instance;
    }

    public Typeface getFont() {
        return font;
    }
}

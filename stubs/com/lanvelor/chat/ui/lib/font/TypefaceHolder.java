/* Stand-in for the UI library's TypefaceHolder. */
package com.lanvelor.chat.ui.lib.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the assets and keeps them per asset path.
 */
public class TypefaceHolder {
    private static final TypefaceHolder INSTANCE = new TypefaceHolder();

    private final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    private TypefaceHolder() {
    }

    public static TypefaceHolder getInstance() {
        return INSTANCE;
    }

    /** Creates the typeface from the assets and caches it; null (not cached) on failure. */
    public Typeface load(Context context, String assetPath) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (Throwable t) {
            return null;
        }
        if (typeface != null) {
            synchronized (cache) {
                cache.put(assetPath, typeface);
            }
        }
        return typeface;
    }

    /** The cached typeface, loading it when not cached yet. */
    public Typeface get(Context context, String assetPath) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface != null) {
                return typeface;
            }
        }
        return load(context, assetPath);
    }
}

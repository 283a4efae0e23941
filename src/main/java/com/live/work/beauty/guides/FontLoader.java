/*
 * Serves Typeface objects for a fixed set of Roboto font files in assets. The first request loads
 * all of them into a static cache.
 */
package com.live.work.beauty.guides;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontLoader {

    private static HashMap<FontLoader.FontType, Typeface> fontCache;

    public static Typeface getTypeface(Context cxt, FontLoader.FontType fontType) {
        // The first call loads every FontType with the given context's assets; later calls ignore
        // the context and only read the cache.
        if (FontLoader.fontCache == null) {
            FontLoader.FontType[] types = FontLoader.FontType.values();
            FontLoader.fontCache = new HashMap<>();
            for (int i = 0; i < types.length; i++) {
                fontCache.put(types[i],
                        Typeface.createFromAsset(cxt.getAssets(), types[i].path));
            }
        }
        return fontCache.get(fontType);
    }


    public enum FontType {
        robotoLight("fonts/Roboto-Light.ttf"),
        robotoCondensed("fonts/Roboto-Condensed.ttf"),
        robotoBlack("fonts/Roboto-Black.ttf"),
        robotoRegular("fonts/Roboto-Regular.ttf"),
        robotoBold("fonts/Roboto-Bold.ttf"),

        robotoCondensedLight("fonts/RobotoCondensed-Light.ttf"),

        robotoLightItalic("fonts/Roboto-LightItalic.ttf"),
        robotoThin("fonts/Roboto-Thin.ttf"),
        robotoMedium("fonts/Roboto-Medium.ttf");

        /**
         * The path is relative to the assets folder.
         */
        public String path;

        FontType(String path) {
            this.path = path;
        }
    }

}

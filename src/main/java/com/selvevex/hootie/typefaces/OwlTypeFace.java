/*
 * Base for the font holders. Each subclass passes an asset file name, which is read into a
 * Typeface once at construction and returned unchanged by getTypeface.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;
import android.graphics.Typeface;

public abstract class OwlTypeFace {

    private Typeface mTypeface;

    OwlTypeFace(Context context,String font) {
        mTypeface = Typeface.createFromAsset(context.getAssets(), font);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}

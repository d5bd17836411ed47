/*
 * Static shortcuts that each build a new font holder and return its Typeface. Nothing is cached,
 * so every call reads the font asset again.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;
import android.graphics.Typeface;

public class OwlTypeFaces {

    public static Typeface getLatoRegular(Context context) {
        return new LatoRegular(context).getTypeface();
    }

    public static Typeface getMontserratRegular(Context context) {
        return new MontserratRegular(context).getTypeface();
    }

    public static Typeface getNunitoSansRegular(Context context) {
        return new NunitoSansRegular(context).getTypeface();
    }

    public static Typeface getOpenSansRegular(Context context) {
        return new OpenSansRegular(context).getTypeface();
    }

    public static Typeface getPoppinsRegular(Context context) {
        return new PoppinsRegular(context).getTypeface();
    }

    public static Typeface getMontserratSemiBold(Context context) {
        // The holder class is MontserraSemiBold, and its asset is Montserrat_SemiBold.ttf.
        return new MontserraSemiBold(context).getTypeface();
    }
}

/*
 * Loads NunitoSans_Regular.ttf from app assets through the OwlTypeFace constructor.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;

public class NunitoSansRegular extends OwlTypeFace {

    NunitoSansRegular(Context context) {
        super(context,"NunitoSans_Regular.ttf");
    }
}

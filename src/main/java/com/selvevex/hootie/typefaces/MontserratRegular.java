/*
 * Loads Montserrat_Regular.ttf from app assets through the OwlTypeFace constructor.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;

public class MontserratRegular extends OwlTypeFace {

    MontserratRegular(Context context) {
        super(context,"Montserrat_Regular.ttf");
    }
}

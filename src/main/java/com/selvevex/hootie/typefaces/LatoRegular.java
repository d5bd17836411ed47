/*
 * Loads Lato_Regular.ttf from app assets through the OwlTypeFace constructor.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;

public class LatoRegular extends OwlTypeFace {

    LatoRegular(Context context) {
        super(context,"Lato_Regular.ttf");
    }
}

package com.selvevex.hootie.typefaces;

import android.content.Context;

/**
 * The constructor is package-private; get the face through OwlTypeFaces.getPoppinsRegular.
 */
public class PoppinsRegular extends OwlTypeFace {

    PoppinsRegular(Context context) {
        super(context,"Poppins_Regular.ttf");
    }
}

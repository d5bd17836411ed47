/*
 * Loads OpenSans_Regular.ttf from app assets through the OwlTypeFace constructor.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;

public class OpenSansRegular extends OwlTypeFace {

    OpenSansRegular(Context context) {
        super(context,"OpenSans_Regular.ttf");
    }
}

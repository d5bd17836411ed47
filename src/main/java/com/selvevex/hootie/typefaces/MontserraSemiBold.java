/*
 * Loads Montserrat_SemiBold.ttf from app assets through the OwlTypeFace constructor.
 */
package com.selvevex.hootie.typefaces;

import android.content.Context;

public class MontserraSemiBold extends OwlTypeFace {
    MontserraSemiBold(Context context) {
        super(context, "Montserrat_SemiBold.ttf");
    }
}

/*
 * Callback contract that passes an array of title strings to its implementer.
 */
package com.selvevex.hootie.interfaces;

public interface PageAdapterTitleListener {
    void setTitles(String[] titles);
}

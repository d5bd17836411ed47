package com.selvevex.hootie.model.leads;

/**
 * Holds the "subuser" object of the leads reply; no caller reads its keys.
 */
public class Subuser {
}

package com.selvevex.hootie.model.agenda;

/**
 * One entry of the "tracks" array; no caller reads its keys.
 */
public class Tracks {
}

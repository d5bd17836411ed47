/*
 * Serializable pair of a name and a position, both set only in the constructor and never changed,
 * since there are no setters.
 */
package com.selvevex.hootie.model;

import java.io.Serializable;

public class Agendalist implements Serializable {

    private String name;
    private String position;

    public Agendalist(String name, String position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}

/*
 * Empty class; it declares no fields, methods or constructors of its own.
 */
package com.selvevex.hootie.model.agenda;

public class AgendaData {
}

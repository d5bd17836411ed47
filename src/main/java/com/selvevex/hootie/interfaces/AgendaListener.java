/*
 * Callback contract that hands a list of AgendaList items to its implementer.
 */
package com.selvevex.hootie.interfaces;

import com.selvevex.hootie.model.agenda.AgendaList;

import java.util.List;

public interface AgendaListener {
    void loadAgenda(List<AgendaList>  agendaList);
}

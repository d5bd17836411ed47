/*
 * Callback contract that hands a list of LeadsList items to its implementer.
 */
package com.selvevex.hootie.interfaces;

import com.selvevex.hootie.model.leads.LeadsList;

import java.util.List;

public interface LeadsListener {
    void loadLeads(List<LeadsList>  leadsLists);
}

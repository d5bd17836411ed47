/*
 * Jackson-mapped list under the reply's data key, which Notes passes straight into a new
 * NotesAdepter.
 */
package com.selvevex.hootie.model.note_list;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NoteContainer {

    @JsonProperty("data")
    private List<NoteData> data = null;

    public List<NoteData> getData() {
        return data;
    }
}

/*
 * A single note's text from the notes key, passed whole to AddNoteActivity under
 * AppConstants.NoteDetail.
 */
package com.selvevex.hootie.model.note_list;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NoteData implements Serializable {

    @JsonProperty("notes")
    private String notes;

    public String getNotes() {
        return notes;
    }
}

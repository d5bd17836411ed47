/*
 * One agenda document as a name and a file value, read from the document_name and document_file
 * keys. Either Jackson or Gson can fill it, and it is Serializable.
 */
package com.selvevex.hootie.model.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgendaDocuments implements Serializable {

    @JsonProperty("document_name")
    @SerializedName("document_name")
    private String documentName;
    @JsonProperty("document_file")
    @SerializedName("document_file")
    private String documentFile;

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentFile() {
        return documentFile;
    }
}

/*
 * Read-only holder of three values from ld_spncr_image_pic, floor_map and exhibitor_map, mapped by
 * both Jackson and Gson. Unlike AgendaDocuments and RegisterLinks, it is not Serializable, so it
 * cannot go into an Intent as a Serializable extra.
 */
package com.selvevex.hootie.model.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SubUser {

    @JsonProperty("ld_spncr_image_pic")
    @SerializedName("ld_spncr_image_pic")
    private String ldSpncrImagePic;
    @JsonProperty("floor_map")
    @SerializedName("floor_map")
    private String floor_map;
    @JsonProperty("exhibitor_map")
    @SerializedName("exhibitor_map")
    private String exhibitor_map;

    public String getLdSpncrImagePic() {
        return ldSpncrImagePic;
    }

    public String getFloor_map() {
        return floor_map;
    }

    public String getExhibitor_map() {
        return exhibitor_map;
    }
}

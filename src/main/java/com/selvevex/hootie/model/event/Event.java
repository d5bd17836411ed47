/*
 * One event as Jackson or Gson reads it, with dates kept as strings, an optional list of dates and
 * payment values. Unlike RegularEvent, it is not Serializable.
 */
package com.selvevex.hootie.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event {

    @JsonProperty("id")
    @SerializedName("id")
    private Integer id;
    @JsonProperty("name")
    @SerializedName("name")
    private String name;
    /**
     * Kept as raw text; nothing here parses it, so its format is whatever the server sends, and
     * the same goes for endDate.
     */
    @JsonProperty("start_date")
    @SerializedName("start_date")
    private String startDate;
    @JsonProperty("end_date")
    @SerializedName("end_date")
    private String endDate;
    @JsonProperty("image")
    @SerializedName("image")
    private String image;
    @JsonProperty("event_image")
    @SerializedName("event_image")
    private String eventImage;
    /**
     * A String, although id is an Integer; the same is true of userId.
     */
    @JsonProperty("exhibitor_id")
    @SerializedName("exhibitor_id")
    private String exhibitorId;
    @JsonProperty("user_id")
    @SerializedName("user_id")
    private String userId;
    /**
     * An Integer, so a missing key leaves it null.
     */
    @JsonProperty("payment_status")
    @SerializedName("payment_status")
    private Integer paymentStatus;
    /**
     * Null when the key is absent, not an empty list.
     */
    @JsonProperty("datearray")
    @SerializedName("datearray")
    private List<String> datearray = null;
    /**
     * A primitive int, so a missing key leaves 0 rather than null, unlike paymentStatus.
     */
    @JsonProperty("unlock_price")
    @SerializedName("unlock_price")
    private int unlockPrice;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImage() {
        return image;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public List<String> getDatearray() {
        return datearray;
    }

    public int getUnlockPrice() {
        return unlockPrice;
    }
}

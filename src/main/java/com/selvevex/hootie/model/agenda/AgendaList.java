/*
 * Holds one agenda entry as a flat data object: event and session ids, texts, image and link
 * strings, schedule dates and times, check-in and point settings, survey settings, attendee
 * summaries and four nested lists. Most fields carry Gson @SerializedName and @Expose. The
 * attendee name fields, the start and end dates and three of the lists carry Jackson @JsonProperty
 * instead, so which JSON keys fill a field depends on which library reads the object. Each
 * accessor reads or writes one field with no checks or conversion, and compareTo treats every pair
 * of entries as equal.
 */
package com.selvevex.hootie.model.agenda;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the nested lists, so their elements must be
 * serializable too. No serialVersionUID is declared, so the JVM derives one from the class shape,
 * and adding or removing a field makes older serialized copies unreadable. Comparable is used raw,
 * so compareTo takes a plain Object.
 */
public class AgendaList implements Serializable, Comparable {
    @JsonProperty("attendee_companyName")
    private String attendee_companyName;
    /**
     * The field is attendees_name but the Jackson key is attendee_name, without the s.
     */
    @JsonProperty("attendee_name")
    private String attendees_name;
    /**
     * Boxed Integer, so it is null when the key is absent. Unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Starts as null and stays null when the payload has no such key, so callers must check for
     * null before iterating. The same holds for the other three lists.
     */
    @SerializedName("userAgendaData")
    @Expose
    private List<UserAgendaData> userAgendaData = null;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Like id, this is null when the key is missing, even though its neighbours keep their JSON
     * key as the Java name.
     */
    @SerializedName("event_id")
    @Expose
    private Integer event_id;
    @SerializedName("cme_certificate_id")
    @Expose
    private Integer cme_certificate_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sub_title")
    @Expose
    private String sub_title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("org_name")
    @Expose
    private String org_name;
    @SerializedName("org_img")
    @Expose
    private String org_img;
    @SerializedName("sponsor_name")
    @Expose
    private String sponsor_name;
    @SerializedName("sponsor_img")
    @Expose
    private String sponsor_img;
    /**
     * Unlike id, user_id and event_id, the speaker and track ids are held as text. Compare them
     * with equals, and parse them before doing any arithmetic.
     */
    @SerializedName("speaker_id")
    @Expose
    private String speaker_id;
    @SerializedName("track_id")
    @Expose
    private String track_id;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("company_name")
    @Expose
    private String company_name;
    @SerializedName("location_name")
    @Expose
    private String location_name;
    @SerializedName("header_img")
    @Expose
    private String header_img;
    /**
     * Boxed, so the value is null when the key is absent. The separate is_survey field further
     * down is a String, not this Integer.
     */
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("survey")
    @Expose
    private Integer survey;
    @SerializedName("register_link")
    @Expose
    private String register_link;
    @SerializedName("register_text")
    @Expose
    private String register_text;
    @SerializedName("document_file")
    @Expose
    private String document_file;
    @SerializedName("document_name")
    @Expose
    private String document_name;
    @SerializedName("cme_credits")
    @Expose
    private String cme_credits;
    @SerializedName("se_hours")
    @Expose
    private String se_hours;
    @SerializedName("re_activate_status")
    @Expose
    private String re_activate_status;
    /**
     * Held as text, so any comparison of two values goes character by character: "10" sorts before
     * "9". Convert to a number before ordering by it.
     */
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Timestamps are kept exactly as received; nothing in this class parses them.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    /**
     * Start and end dates and times arrive as four separate strings. They are distinct from the
     * Jackson-mapped startDate and endDate fields further down, and nothing links the two pairs.
     */
    @SerializedName("st_date")
    @Expose
    private String st_date;
    @SerializedName("et_date")
    @Expose
    private String et_date;
    @SerializedName("st_time")
    @Expose
    private String st_time;
    @SerializedName("et_time")
    @Expose
    private String et_time;
    /**
     * Kept as a raw string; no boolean conversion is done here.
     */
    @SerializedName("my_agenda")
    @Expose
    private String my_agenda;

    /**
     * Boxed like point, so it is null when the key is absent. Its accessors use camel case
     * (getCheckinPoint), unlike the snake_case field.
     */
    @SerializedName("checkin_point")
    @Expose
    private Integer checkin_point;

    @SerializedName("checkin_point_title")
    @Expose
    private String checkin_point_title;
    @SerializedName("checkin_point_description")
    @Expose
    private String checkin_point_description;
    /**
     * Separate from is_enterCode, declared among the accessors below. The two keys are read
     * independently and never reconciled.
     */
    @SerializedName("is_enterCheckInCode")
    @Expose
    private String is_enterCheckInCode;

    /**
     * Values and codes arrive as single strings; any list structure inside them is not split here.
     */
    @SerializedName("checkin_point_values")
    @Expose
    private String checkin_point_values;
    @SerializedName("checkin_point_codes")
    @Expose
    private String checkin_point_codes;
    @SerializedName("point_type")
    @Expose
    private String point_type;
    @SerializedName("point_codes")
    @Expose
    private String point_codes;
    @SerializedName("point_title")
    @Expose
    private String point_title;
    @SerializedName("point_description")
    @Expose
    private String point_description;

    /**
     * Survey texts, link and questions are plain strings. The structured questions live in the
     * surveydataQuestions list, filled from a different key.
     */
    @SerializedName("survey_title")
    @Expose
    private String survey_title;
    @SerializedName("survey_url")
    @Expose
    private String survey_url;
    @SerializedName("survey_instruction")
    @Expose
    private String survey_instruction;
    @SerializedName("survey_questions")
    @Expose
    private String survey_questions;
    @SerializedName("is_survey")
    @Expose
    private String is_survey;
    @SerializedName("point_values")
    @Expose
    private String point_values;

    /**
     * The count is a String, so Integer.parseInt is needed before any arithmetic. That call throws
     * NumberFormatException on null or empty text.
     */
    @SerializedName("attendees_images")
    @Expose
    private String attendees_images;

    @SerializedName("attendees_count")
    @Expose
    private String attendees_count;

    @JsonProperty("agenda_documents")
    @Expose
    private List<AgendaDocuments> agendaDocuments = null;
    @JsonProperty("survey_data_questions")
    @Expose
    private List<SurveyDataQuestions> surveydataQuestions = null;
    @JsonProperty("register_links")
    @Expose
    private List<RegisterLinks> registerLinks = null;

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to the list are visible
     * through this object.
     */
    public List<UserAgendaData> getUserAgendaData() {
        return userAgendaData;
    }

    public void setUserAgendaData(List<UserAgendaData> userAgendaData) {
        this.userAgendaData = userAgendaData;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getEvent_id() {
        return event_id;
    }

    public void setEvent_id(Integer event_id) {
        this.event_id = event_id;
    }

    public Integer getCme_certificate_id() {
        return cme_certificate_id;
    }

    public void setCme_certificate_id(Integer cme_certificate_id) {
        this.cme_certificate_id = cme_certificate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Returns the Jackson-mapped start_date value, not st_date. The two are not kept in sync.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns end_date from Jackson, independent of et_date.
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_img() {
        return org_img;
    }

    public void setOrg_img(String org_img) {
        this.org_img = org_img;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public void setSponsor_name(String sponsor_name) {
        this.sponsor_name = sponsor_name;
    }

    public String getSponsor_img() {
        return sponsor_img;
    }

    public void setSponsor_img(String sponsor_img) {
        this.sponsor_img = sponsor_img;
    }

    public String getSpeaker_id() {
        return speaker_id;
    }

    public void setSpeaker_id(String speaker_id) {
        this.speaker_id = speaker_id;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getSurvey() {
        return survey;
    }

    public void setSurvey(Integer survey) {
        this.survey = survey;
    }

    public String getRegister_link() {
        return register_link;
    }

    public void setRegister_link(String register_link) {
        this.register_link = register_link;
    }

    public String getRegister_text() {
        return register_text;
    }

    public void setRegister_text(String register_text) {
        this.register_text = register_text;
    }

    public String getDocument_file() {
        return document_file;
    }

    public void setDocument_file(String document_file) {
        this.document_file = document_file;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getCme_credits() {
        return cme_credits;
    }

    public void setCme_credits(String cme_credits) {
        this.cme_credits = cme_credits;
    }

    public String getSe_hours() {
        return se_hours;
    }

    public void setSe_hours(String se_hours) {
        this.se_hours = se_hours;
    }

    public String getRe_activate_status() {
        return re_activate_status;
    }

    public void setRe_activate_status(String re_activate_status) {
        this.re_activate_status = re_activate_status;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getSt_date() {
        return st_date;
    }

    public void setSt_date(String st_date) {
        this.st_date = st_date;
    }

    public String getEt_date() {
        return et_date;
    }

    public void setEt_date(String et_date) {
        this.et_date = et_date;
    }

    public String getSt_time() {
        return st_time;
    }

    public void setSt_time(String st_time) {
        this.st_time = st_time;
    }

    public String getEt_time() {
        return et_time;
    }

    public void setEt_time(String et_time) {
        this.et_time = et_time;
    }

    public String getMy_agenda() {
        return my_agenda;
    }

    public void setMy_agenda(String my_agenda) {
        this.my_agenda = my_agenda;
    }

    /**
     * Reads is_enterCode, whose field is declared just below these accessors rather than with the
     * other fields.
     */
    public String getIs_enterCode() {
        return is_enterCode;
    }

    public void setIs_enterCode(String is_enterCode) {
        this.is_enterCode = is_enterCode;
    }

    @SerializedName("is_enterCode")
    @Expose
    private String is_enterCode;

    public String getIs_survey() {
        return is_survey;
    }

    public void setIs_survey(String is_survey) {
        this.is_survey = is_survey;
    }


    public String getAttendees_images() {
        return attendees_images;
    }

    public void setAttendees_images(String attendees_images) {
        this.attendees_images = attendees_images;
    }

    /**
     * The getter name differs from the field attendee_companyName, which matters to frameworks
     * that infer property names from getters.
     */
    public String getAttendees_companyName() {
        return attendee_companyName;
    }

    /**
     * The parameter name user_company_name does not match any JSON key; it is stored in
     * attendee_companyName.
     */
    public void setAttendees_companyName(String user_company_name) {
        this.attendee_companyName = user_company_name;
    }

    public String getAttendees_name() {
        return attendees_name;
    }

    public void setAttendees_name(String attendees_name) {
        this.attendees_name = attendees_name;
    }

    public String getAttendees_count() {
        return attendees_count;
    }

    public void setAttendees_count(String attendees_count) {
        this.attendees_count = attendees_count;
    }

    public String getPoint_title() {
        return point_title;
    }

    public void setPoint_title(String point_title) {
        this.point_title = point_title;
    }

    public String getPoint_description() {
        return point_description;
    }

    public void setPoint_description(String point_description) {
        this.point_description = point_description;
    }

    public String getSurvey_title() {
        return survey_title;
    }

    public void setSurvey_title(String survey_title) {
        this.survey_title = survey_title;
    }

    public String getSurvey_url() {
        return survey_url;
    }

    public void setSurvey_url(String survey_url) {
        this.survey_url = survey_url;
    }

    public String getSurvey_instruction() {
        return survey_instruction;
    }

    public void setSurvey_instruction(String survey_instruction) {
        this.survey_instruction = survey_instruction;
    }

    public String getSurvey_questions() {
        return survey_questions;
    }

    public void setSurvey_questions(String survey_questions) {
        this.survey_questions = survey_questions;
    }

    /**
     * The camel-case accessor maps to the snake_case field point_type.
     */
    public String getPointType() {
        return point_type;
    }

    public void setPointType(String point_type) {
        this.point_type = point_type;
    }

    public Integer getCheckinPoint() {
        return checkin_point;
    }

    public void setCheckinPoint(Integer checkin_point) {
        this.checkin_point = checkin_point;
    }

    public String getPoint_values() {
        return point_values;
    }

    public void setPoint_values(String point_values) {
        this.point_values = point_values;
    }

    public String getCheckinPointDescription() {
        return checkin_point_description;
    }

    public void setCheckinPointDescription(String checkin_point_description) {
        this.checkin_point_description = checkin_point_description;
    }

    public String getCheckinPointTitle() {
        return checkin_point_title;
    }

    public void setCheckinPointTitle(String checkin_point_title) {
        this.checkin_point_title = checkin_point_title;
    }

    /**
     * Maps to is_enterCheckInCode, distinct from getIs_enterCode, which reads the is_enterCode
     * key.
     */
    public String getIsEnterCheckInCode() {
        return is_enterCheckInCode;
    }

    public void setIsEnterCheckInCode(String is_enterCheckInCode) {
        this.is_enterCheckInCode = is_enterCheckInCode;
    }

    public String getPointCodes() {
        return point_codes;
    }

    public void setPointCodes(String point_codes) {
        this.point_codes = point_codes;
    }

    public String getCheckinPointValues() {
        return checkin_point_values;
    }

    public void setCheckinPointValues(String checkin_point_values) {
        this.checkin_point_values = checkin_point_values;
    }

    public String getCheckinPointCodes() {
        return checkin_point_codes;
    }

    public void setCheckinPointCodes(String checkin_point_codes) {
        this.checkin_point_codes = checkin_point_codes;
    }


    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    private String dateselected;

    public List<RegisterLinks> getRegisterLinks() {
        return registerLinks;
    }

    public void setRegisterLinks(List<RegisterLinks> registerLinks) {
        this.registerLinks = registerLinks;
    }

    public List<AgendaDocuments> getAgendaDocuments() {
        return agendaDocuments;
    }

    public void setAgendaDocuments(List<AgendaDocuments> agendaDocuments) {
        this.agendaDocuments = agendaDocuments;
    }

    /**
     * Returns the list itself, or null when no questions were mapped.
     */
    public List<SurveyDataQuestions> getSurveydataQuestions() {
        return surveydataQuestions;
    }

    public void setSurveydataQuestions(List<SurveyDataQuestions> surveydataQuestions) {
        this.surveydataQuestions = surveydataQuestions;
    }

    /**
     * Any two entries compare equal. List.sort and Collections.sort are stable, so sorting leaves
     * the input order unchanged. A TreeSet or TreeMap keyed on these objects keeps only the first
     * entry it receives.
     */
    @Override
    public int compareTo(Object o) {
        // The argument is never inspected, so even a non-AgendaList object compares equal without
        // a ClassCastException.
        return 0;
    }
}

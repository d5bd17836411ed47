/*
 * Declares the HTTP calls that Retrofit turns into requests once WebManager builds it with a base
 * URL, an RxJava call adapter and a Jackson converter. Nearly every call posts form fields: the
 * session id sid, usually an event id eid and pid, plus call-specific values. Each JSON reply is
 * converted into the model container named in its type. Wrapping the body in Response lets
 * subscribers read the HTTP status and headers, so a non-2xx reply arrives as a value rather than
 * as an error, while network failures still end the Observable with an error. Nothing is sent
 * until something subscribes.
 */
package com.selvevex.hootie.network;

import com.selvevex.hootie.model.add_note.AddNoteContainer;
import com.selvevex.hootie.model.agenda.AgendaDetailContainer;
import com.selvevex.hootie.model.chat.ChatContainer;
import com.selvevex.hootie.model.event.EventContainer;
import com.selvevex.hootie.model.event.ProctorEventContainer;
import com.selvevex.hootie.model.event.RegularEventContainer;
import com.selvevex.hootie.model.leads.LeadsContainer;
import com.selvevex.hootie.model.login.LoginContainer;
import com.selvevex.hootie.model.note_list.NoteContainer;
import com.selvevex.hootie.model.scan.ScanContainer;
import com.selvevex.hootie.model.scan_user.ScanUserContainer;
import com.selvevex.hootie.model.scancode.ScanCodeContainer;
import com.selvevex.hootie.model.speaker.SpeakerContainer;
import com.selvevex.hootie.model.user_profile.UserProfileContainer;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * Paths begin with a slash, so Retrofit resolves each against the root of the base URL's host
     * and drops any path segment the base URL carries.
     */
    @FormUrlEncoded
    @POST("/login")
    Observable<Response<LoginContainer>> login(@Field("email") String email, @Field("password") String pass, @Field("pid") String pid, @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("/user_events")
    Observable<Response<EventContainer>> getEvents(@Field("sid") String sid, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("/upcoming_events")
    Observable<Response<RegularEventContainer>> getUpcomingEvents(@Field("sid") String sid, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("/proctor_events")
    Observable<Response<ProctorEventContainer>> getProctorEvents(@Field("sid") String sid, @Field("pid") String pid);

    /**
     * Takes sid under the Java name sessionId; the form key, not the parameter name, decides what
     * the server receives.
     */
    @FormUrlEncoded
    @POST("/scan_code")
    Observable<Response<ScanCodeContainer>> scanCode(@Field("sid") String sessionId, @Field("eid") String eventId, @Field("pid") String pid, @Field("code") String code);

    @FormUrlEncoded
    @POST("/user_add_tags")
    Observable<Response<AddNoteContainer>> addUserTags(@Field("sid") String sessiondId, @Field("eid") String eventId, @Field("pid") String pid,
                                                       @Field("exhibitor_id") String exhibitor_id, @Field("user_id") String user_id,
                                                       @Field("tag_id") String tag_id, @Field("exhibitor_user_id") String exhibitor_user_id,
                                                       @Field("user_point_id") String user_point_id);


    @FormUrlEncoded
    @POST("/agenda_speaker_list")
    Observable<Response<SpeakerContainer>> speakerList(@Field("sid") String sessiondId, @Field("eid") String eventId, @Field("pid") String pid,
                                                       @Field("spkeaker_ids") String speakerIds);


    /**
     * Shares /scan_code_points with scanAgendaCode. This variant sends point_code, while the other
     * sends agenda_id and point_type, so the two differ only in the fields they send alongside
     * scan_type.
     */
    @FormUrlEncoded
    @POST("/scan_code_points")
    Observable<Response<ScanContainer>> scanEventCode(@Field("sid") String sessiondId, @Field("eid") String eventId, @Field("pid") String pid,
                                                      @Field("code") String code, @Field("point_code") String pointCode, @Field("scan_type") String scanType);

    @FormUrlEncoded
    @POST("/scan_code_points")
    Observable<Response<ScanContainer>> scanAgendaCode(@Field("sid") String sessiondId, @Field("eid") String eventId, @Field("pid") String pid,
                                                       @Field("code") String code, @Field("agenda_id") String agenda_id, @Field("scan_type") String scanType,
                                                       @Field("point_type") String point_type);


    @FormUrlEncoded
    @POST("/leads")
    Observable<Response<LeadsContainer>> leads(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("exhibitor_id") String exihbitor_id);

    /**
     * The one call not wrapped in Observable: it returns a plain Call that the caller must execute
     * or enqueue, and it posts a caller-built RequestBody as is instead of form fields.
     */
    @POST("/exhibitor-users-list")
    Call<ChatContainer> chatlist(@Body RequestBody data);

    @FormUrlEncoded
    @POST("/add_note")
    Observable<Response<AddNoteContainer>> addNote(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("exhibitor_id") String exihbitor_id,
                                                   @Field("user_id") String user_id, @Field("note") String note);

    @FormUrlEncoded
    @POST("/notes")
    Observable<Response<NoteContainer>> noteList(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("exhibitor_id") String exihbitor_id,
                                                 @Field("user_id") String user_id);

    /**
     * Sends exid in addition to the ids; proctoruserProfile below omits it but reads into the same
     * UserProfileContainer type.
     */
    @FormUrlEncoded
    @POST("/profile")
    Observable<Response<UserProfileContainer>> userProfile(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("exid") String exid);


    @FormUrlEncoded
    @POST("/proctor_profile")
    Observable<Response<UserProfileContainer>> proctoruserProfile(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid);

    /**
     * The two agenda listings return the raw ResponseBody, so no converter touches them and the
     * caller must read and parse the body itself; a ResponseBody should be closed after reading.
     */
    @FormUrlEncoded
    @POST("/agendas_new")
    Observable<Response<ResponseBody>> getNewAgendas(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("/agenda_latest")
    Observable<Response<ResponseBody>> getNewAgendas_latest(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("filter_date") String filter_date);


    @FormUrlEncoded
    @POST("/agenda_users_scan")
    Observable<Response<ScanUserContainer>> getScanUserList(@Field("sid") String sid, @Field("eid") String eid, @Field("pid") String pid, @Field("agenda_id") String agenda_id);


    /**
     * The one GET call: its ids travel as URL query parameters, not in a form body.
     */
    @GET("/agenda_detail")
    Observable<Response<AgendaDetailContainer>> getAgendaDetails(@Query("sid") String sid, @Query("eid") String eid, @Query("pid") String pid, @Query("aid") String aid);

}

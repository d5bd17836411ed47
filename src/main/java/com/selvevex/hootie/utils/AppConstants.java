/*
 * Holds app-wide values in static fields: server roots, the key names AppPreferenceUtils uses for
 * stored values, chat-related JSON field names, and mutable process-wide state such as image paths
 * and tag lists that other screens set and read. Two builders assemble the JSON payloads for
 * creating a chat room and sending a message, reusing the field-name constants so the keys match
 * other users of those names.
 */
package com.selvevex.hootie.utils;

import android.util.Log;

import com.selvevex.hootie.model.scancode.Tags;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConstants {
    /**
     * The first two roots end with "/" and the socket root does not, so code that appends paths
     * must account for the difference.
     */
    public static final String BASE_URL = "https://app-server.example:3685/";
    public static final String BASE_URL_CHAT = "https://app-server.example:8182/";
    public static final String BASE_URL_CHAT_SOCKET = "https://app-server.example:8100";
    /**
     * File name AppPreferenceUtils passes to getSharedPreferences for its per-user values.
     */
    public static final String HOOTIE_PREFERENCE = "hootie_prefs";
    /**
     * These key strings are not final, yet AppPreferenceUtils uses them as preference keys;
     * reassigning one at run time would leave values stored under the old key unreadable.
     */
    public static String EventStartdate = "EventStartdate";
    public static String EventEnddate = "EventEnddate";
    /**
     * The path fields without an initializer start as null. Like all non-final statics here, they
     * hold process state that is lost when the process ends.
     */
    public static String SPEAKER_IMAGE_PATH;
    public static String Agendadetail_IMAGE_PATH;
    public static String Agenda_detail_Attendee_IMAGE_PATH;
    public static String ImagePath;
    public static final String E_ID = "eId";
    public static final String P_ID = "pId";
    public static String Hooti_pid = "23206";
    public static String ld_spncr_image_pic = "";
    public static String floorMapimgPath = "";
    public static String floorMap = "";
    public static String exhibitorMapimgPath = "";
    public static String exhibitorMap = "";
    public static final String S_ID = "sId";
    public static final String Exhibitor_id = "Exhibitorid";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String USER_ID = "user_id";
    public static final String USER_FULL_NAME = "user_full_name";
    public static final String USER_PROFILE_IMAGE = "user_profile_image";
    public static final String LOGIN_IMAGE_PATH = "user_login_imagepath";
    /**
     * An int static that starts at 0 until something assigns it.
     */
    public static int Event_Amount;
    /**
     * Used by AppPreferenceUtils as the key for the stored email.
     */
    public static String Event_Email = "event_email";
    public static String Room_Proctor = "room_proctor";
    public static String User_Login_CompanyName = "user_login_company_name";
    public static final String IMAGE_DIRECTORY_NAME = "Hotiee";
    public static final String IMAGE_DIRECTORY_NAME1 = "Hotieepro";
    public static String Event_Image_Path;
    public static String Regular_Event_Image_Path;
    public static String Exhibitor_Image_Path;
    public static final String paymentStatus = "paymentStatus";

    public static String User_phone = "user_phone";
    public static String noteListImagePath;
    public static String speakerImagePath;
    // For Chat
    public static String sendToUserChat = "sendToUserChat";
    public static String onlineUser = "onlineUser";
    public static String m_userTabTotalChatCount = "m_userTabTotalChatCount";
    public static String m_exhibitorTabTotalChatCount = "m_exhibitorTabTotalChatCount";
    public static String m_createroom = "m_createroom";
    public static String m_updateUser = "m_updateUser";
    public static String room_id = "room_id";
    public static String room = "room";
    public static String chatRoom = "chatRoom";
    public static String Chats = "Chats";
    public static String message = "message";
    public static String type = "type";
    public static String media_name = "media_name";
    public static String media_org_name = "media_org_name";
    public static String msg_type = "msg_type";
    public static String access_key = "access_key";
    public static String adduser = "adduser";
    public static String joinRoom = "joinRoom";
    public static String updateUserChat = "updateUserChat";
    public static String from_user_id = "from_user_id";
    public static String to_user_id = "to_user_id";
    public static String text = "text";
    public static String thumb_path = "thumb_path";
    public static String LeaderboardimgPath;
    public static String LeadsImagePath;
    public static String LeadData="leadsData";
    public static String AgendaData = "AgendaData";
    public static String attendeeImgPath ="";
    public static String SpeakerImgPath = "";
    public static String Sspeaker_IMAGE_PATH;
    public static String dummy_email;
    public static String NoteDetail="notedetail";
    public static String subUserPointId;
    /**
     * Both lists start empty when the class loads and are shared by every caller for the life of
     * the process.
     */
    public static ArrayList<Tags> tagsData = new ArrayList<>();
    public static List<String> selectedTags = new ArrayList<>();

    public static final String IS_CONNECTION_AVAILABLE = "isConnectionAvailable";

    public static final String LOCAL_NETWORK_RECEIVER = "localNetwokReceiver";




    /**
     * Builds the create-room payload. Several values go under two keys: key and access_key,
     * from_username and fromUsername, and fromUserId and from_user_id, both as ints. toUserid goes
     * in as an int under toUserId but as the raw string under to_user_id. Any exception, including
     * NumberFormatException from a non-numeric id, is caught, and the object is returned only
     * partly filled. For example, toUserid "abc" fails at the third put, leaving only
     * from_username and to_user_username.
     */
    public static JSONObject CreateRoomJson(String accesskey, String toUserid,String toUserusername, String toUserimage,
                                            String fromUserid, String fromUserusername, String fromUserimage,
                                            String fromemail, String event_id, String companyname ) {
        Log.e("from_email",fromemail);

        JSONObject jo = new JSONObject();
        Log.e("CreateRoom","1 "+accesskey+" 2 "+ toUserid+" 3 "+ toUserusername+" 4 "+ toUserimage +" 5 "+
                fromUserid+" 6 "+ fromUserusername+" 7 "+ fromUserimage+" 8 "+ fromemail+" 9 "+
                event_id+" 10 "+ companyname);

        try {
            jo.put("from_username", fromUserusername);
            jo.put("to_user_username", toUserusername);
            jo.put("toUserId", Integer.parseInt(toUserid));
            jo.put("from_email", fromemail);
            jo.put("key", accesskey);
            jo.put("fromUsername", fromUserusername);
            jo.put("from_user_image", fromUserimage);
            jo.put("fromUserId", Integer.parseInt(fromUserid));
            jo.put("access_key", accesskey);
            jo.put("company_name", companyname);
            jo.put(AppConstants.to_user_id,toUserid);
            // event_id must parse as an int, or the catch below ends the build here.
            jo.put("event_id", Integer.parseInt(event_id));
            jo.put(AppConstants.from_user_id, Integer.parseInt(fromUserid));
            jo.put("to_user_image", toUserimage);
            Log.e("CreateRoomson",jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jo;
    }

    /**
     * Builds the send-message payload. The event, recipient, sender and room ids are sent as ints
     * and the time as a long. Only JSONException is caught, so a non-numeric id throws
     * NumberFormatException out to the caller instead of returning a partial object.
     */
    public static JSONObject CreateSendJson(String accesskey, String roomid, String toUserid,
                                            String toUserusername, String toUserimage,
                                            String fromUserid, String fromUserusername, String fromUserimage,
                                            String fromemail, String event_id, String message,long current_time,
                                            String msgtype) {

        JSONObject jo = new JSONObject();
        try {
            jo.put(AppConstants.access_key, accesskey);
            jo.put("event_id", Integer.parseInt(event_id));
            jo.put(AppConstants.to_user_id, Integer.parseInt(toUserid));
            jo.put("to_user_username", toUserusername);
            jo.put("to_user_image", toUserimage);
            jo.put(AppConstants.from_user_id, Integer.parseInt(fromUserid));
            jo.put("from_username", fromUserusername);
            jo.put("from_user_image", fromUserimage);
            jo.put("from_email", fromemail);
            jo.put(AppConstants.message, message);
            jo.put(AppConstants.msg_type, msgtype);
            jo.put(AppConstants.room_id, Integer.parseInt(roomid));
            // current_time is passed through unchanged, so its unit is whatever the caller
            // supplies.
            jo.put("time", current_time);
            Log.e("CreateSendJson",jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }
}

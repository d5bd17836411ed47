/*
 * Static getters and setters over two stores. Most values live in the private file named by
 * HOOTIE_PREFERENCE, while the version code, FCM token and date list go to the default shared
 * preferences. Each getter reads the same store and key as its paired setter. Setters that use
 * commit write synchronously and report success, while setDateArray uses apply and returns at
 * once. A missing string reads back as "", the login flag as false and the date list as null.
 */
package com.selvevex.hootie.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selvevex.hootie.utils.AppConstants.E_ID;
import static com.selvevex.hootie.utils.AppConstants.Exhibitor_id;
import static com.selvevex.hootie.utils.AppConstants.HOOTIE_PREFERENCE;
import static com.selvevex.hootie.utils.AppConstants.LOGIN_IMAGE_PATH;
import static com.selvevex.hootie.utils.AppConstants.LOGIN_STATUS;
import static com.selvevex.hootie.utils.AppConstants.P_ID;
import static com.selvevex.hootie.utils.AppConstants.S_ID;
import static com.selvevex.hootie.utils.AppConstants.USER_FULL_NAME;
import static com.selvevex.hootie.utils.AppConstants.USER_ID;
import static com.selvevex.hootie.utils.AppConstants.USER_PROFILE_IMAGE;
import static com.selvevex.hootie.utils.AppConstants.paymentStatus;

public class AppPreferenceUtils {


    /**
     * Stored in the default preferences, not in the HOOTIE_PREFERENCE file.
     */
    public static final String FCM_TOKEN = "fcm_token";
    public static final String Version = "versionCode";

    /**
     * Writes to the default preferences with commit, but the success flag is discarded.
     */
    public static void setVersionCode(Context context, String versionNo) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Version, versionNo);
        editor.commit();
    }


    /**
     * Returns "" when no version code has been saved.
     */
    public static String getVersionCode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Version, "");
    }

    /**
     * Returns commit's result: true once the value has been written to storage, false if the write
     * failed.
     */
    public static boolean setPId(Context context, String pId) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(P_ID, pId).commit();
    }

    public static String getPId(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(P_ID, "");
    }

    /**
     * The login flag is the only boolean kept in this store.
     */
    public static boolean setUserLoggedIn(Context context, boolean status) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putBoolean(LOGIN_STATUS, status).commit();
    }

    /**
     * A user who has never logged in, or whose data was cleared, reads as false.
     */
    public static boolean isUserLoggedIn(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getBoolean(LOGIN_STATUS, false);
    }

    /**
     * Stored under USER_ID and read back by getUserId.
     */
    public static boolean setUserId(Context context, String user_id) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(USER_ID, user_id).commit();
    }

    public static boolean setEId(Context context, String eId) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(E_ID, eId).commit();
    }

    public static String getEId(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(E_ID, "");
    }

    public static boolean setExhibitorId(Context context, String Exhibitorid) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(Exhibitor_id, Exhibitorid).commit();
    }

    public static String getExhibitorId(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(Exhibitor_id, "");
    }

    /**
     * The parameter is named eId, but the value is stored under the paymentStatus key and read
     * back by getPaymentStatus.
     */
    public static boolean setPaymentStatus(Context context, String eId) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(paymentStatus, eId).commit();
    }

    public static String getPaymentStatus(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(paymentStatus, "");
    }

    public static boolean setSId(Context context, String sId) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(S_ID, sId).commit();
    }

    public static String getSId(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(S_ID, "");
    }

    public static String getUserId(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(USER_ID, "");
    }

    public static boolean setUserFullName(Context context, String username) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(USER_FULL_NAME, username).commit();
    }

    public static String getUserFullName(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(USER_FULL_NAME, "");
    }

    /**
     * USER_PROFILE_IMAGE and LOGIN_IMAGE_PATH, used below, are separate keys, so the profile image
     * and the login image path are stored independently.
     */
    public static boolean setProfileImage(Context context, String imagePath) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(USER_PROFILE_IMAGE, imagePath).commit();
    }

    public static String getProfileImage(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(USER_PROFILE_IMAGE, "");
    }

    public static boolean setImagePath(Context context, String imagePath) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(LOGIN_IMAGE_PATH, imagePath).commit();
    }

    public static String getImagePath(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(LOGIN_IMAGE_PATH, "");
    }

    /**
     * Keyed by AppConstants.User_Login_CompanyName, a non-final string, so the key depends on that
     * field's value at call time.
     */
    public static boolean setCompany(Context context, String company) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(AppConstants.User_Login_CompanyName, company).commit();
    }

    public static String getCompany(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(AppConstants.User_Login_CompanyName, "");
    }

    public static boolean setEmailId(Context context, String email) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(AppConstants.Event_Email, email).commit();
    }

    public static String getEmailId(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(AppConstants.Event_Email, "");
    }

    /**
     * The parameter is named amount, but any string is stored under the Room_Proctor key.
     */
    public static boolean setRoomProctor(Context context, String amount) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(AppConstants.Room_Proctor, amount).commit();
    }

    public static String getRoomProctor(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(AppConstants.Room_Proctor, "");
    }
    /**
     * Capitalised unlike the other setters; it pairs with getPhone on the User_phone key.
     */
    public static boolean SetPhone(Context context, String phone) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(AppConstants.User_phone, phone).commit();
    }

    public static String getPhone(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(AppConstants.User_phone, "");
    }

    /**
     * Event dates are kept as raw strings; nothing here parses them or checks their format.
     */
    public static String getEventStartdate(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(AppConstants.EventStartdate, "");
    }

    public static boolean setEventStartdate(Context context, String eventdate) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(AppConstants.EventStartdate, eventdate).commit();
    }
    public static String getEventEnddate(Context context) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).getString(AppConstants.EventEnddate, "");
    }

    public static boolean setEventEnddate(Context context, String eventenddate) {
        return context.getSharedPreferences(HOOTIE_PREFERENCE, Context.MODE_PRIVATE).edit().putString(AppConstants.EventEnddate, eventenddate).commit();
    }

    /**
     * Key under which the date list's JSON text is stored in the default preferences.
     */
    public static final String PREFS_DateArray = "";

    /**
     * Serialises the list with Gson into a JSON array string, so ["a","b"] is stored as that text.
     * apply queues the write and returns without reporting success.
     */
    public static void setDateArray(Context context, List<String> dateList) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String jsonDateArray = gson.toJson(dateList);
        editor.putString(PREFS_DateArray, jsonDateArray);
        editor.apply();
    }
    /**
     * Returns null when nothing is stored or the stored text is empty; otherwise Gson parses the
     * text back into a String array.
     */
    public static List<String> getDateArray(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonDateArray = preferences.getString(PREFS_DateArray, null);
        List<String> dateList = null;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(jsonDateArray)) {
            String[] datearray = gson.fromJson(jsonDateArray, String[].class);
            dateList = Arrays.asList(datearray);
            // Arrays.asList gives a fixed-size view, so the list is copied into an ArrayList that
            // callers can add to and remove from.
            dateList = new ArrayList<String>(dateList);
        }
        return dateList;
    }


    /**
     * Reads the token from the default preferences and returns "" until setDeviceGcmId has stored
     * one.
     */
    public static String getDeviceGcmId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(FCM_TOKEN, "");
    }

    /**
     * Uses commit, so the token is on storage before the method returns, though the success flag
     * is not returned.
     */
    public static void setDeviceGcmId(Context context, String ghmId) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FCM_TOKEN, ghmId);
        editor.commit();
    }


}

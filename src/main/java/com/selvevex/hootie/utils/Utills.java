package com.selvevex.hootie.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers. API datetimes arrive as "yyyy-MM-dd HH:mm:ss", plain dates as "yyyy-MM-dd".
 */
public class Utills {

    /**
     * These must match the API text exactly. A plain date does not parse as DATE_TIME.
     */
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    static final String DATE = "yyyy-MM-dd";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isConnectivityAvailable(Context context) {
        // getActiveNetworkInfo is null when there is no network at all, hence the null check.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isValid(String value) {
        // The literal text "null" counts as absent, just like null and "".
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    /** Null when the text is not a datetime. */
    public static Date parseDate(String date) {
        try {
            // A new formatter on each call, since SimpleDateFormat keeps state while parsing and
            // is not safe to share between threads.
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text in another pattern, or the text as it came when it does not parse. */
    static String reformat(String date, String from, String to) {
        try {
            // Catching Exception also covers a null date, which then comes back as null. For
            // example, "2024-03-10 13:05:00" to "hh:mm a" gives "01:05 PM".
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** Time of a datetime, e.g. "10:00 AM". */
    public static String parseEventDate(String date) {
        return reformat(date, DATE_TIME, "hh:mm a");
    }

    /** Month and day of a datetime, e.g. "Mar 10". */
    public static String parseMonth(String date) {
        return reformat(date, DATE_TIME, "MMM dd");
    }

    /** e.g. "Mon, Mar 10". */
    public static String getDateEEMMDD(long millis) {
        // Locale.US keeps day and month names in English, e.g. "Mon", "Mar".
        return new SimpleDateFormat("EEE, MMM dd", Locale.US).format(new Date(millis));
    }

    public static long GetCurrenTime() {
        return System.currentTimeMillis();
    }

    public static String htmlToStringFilter(String html) {
        return Html.fromHtml(html).toString();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0: only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The image file's bytes as Base64, or null when it cannot be read. */
    public static String ConvertImageToBase(String path) {
        try {
            // The whole file is held in memory. NO_WRAP gives one line with no newlines.
            // java.nio.file needs API 26.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}

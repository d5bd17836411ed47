package com.selvevex.hootie.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import retrofit2.Response;

/**
 * More helpers; the shared ones (showToast, isValid, parseDate, ...) come from Utills.
 */
public class AppUtils extends Utills {

    /** Date range of two plain dates, e.g. "Mar 10, 2024 - Mar 12, 2024". */
    public static String getDateFormate(String start, String end) {
        // Each end is reformatted on its own, so an end that does not parse shows as it came while
        // the other is still reformatted. For example, "2024-03-10" and "2024-03-12" give "Mar 10,
        // 2024 - Mar 12, 2024".
        return reformat(start, DATE, "MMM dd, yyyy") + " - " + reformat(end, DATE, "MMM dd, yyyy");
    }

    /** Time of a datetime, e.g. "10:00 AM"; "details" is the only type asked for. */
    public static String parseTime(String date, String type) {
        return parseEventDate(date);
    }

    /** e.g. "03/10/2024". */
    public static String pasrUSMonth(String date) {
        // Only a full datetime parses here; a plain "2024-03-10" comes back unchanged.
        return reformat(date, DATE_TIME, "MM/dd/yyyy");
    }

    /** e.g. "03/10/2024 10:00 AM". */
    public static String parseUSEventDate(String date) {
        return reformat(date, DATE_TIME, "MM/dd/yyyy hh:mm a");
    }

    /** Agenda tab label of a plain date, e.g. "10 Mar". */
    public static String getConDate(String date) {
        return reformat(date, DATE, "dd MMM");
    }

    /** Today as a plain date, the format of the event's date list. */
    public static String currentdate() {
        // Locale.US keeps the digits and the pattern the same whatever the device locale is.
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    public static String html2text(String html) {
        return htmlToStringFilter(html);
    }

    public static String convertStreamToString(InputStream stream) {
        // "\\A" matches only at the start of input, so next() returns the whole stream as one
        // token. An empty stream has no token and gives "".
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /** A 302 from the API means this version is outdated: ask to update the app. */
    public static void checkAppUpdate(Response<?> response, final Context context) {
        // Not cancelable: back and outside taps leave the dialog up, so Update is the only button
        // that closes it.
        new AlertDialog.Builder(context)
                .setTitle("Update Available")
                .setMessage("A new version of the app is available. Please update the app to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The context must be an Activity. The dialog needs a window, and starting
                        // an activity from another context without FLAG_ACTIVITY_NEW_TASK fails.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .show();
    }
}

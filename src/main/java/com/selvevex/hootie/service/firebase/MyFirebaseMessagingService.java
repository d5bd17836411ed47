/*
 * Turns incoming push messages into system notifications. onMessageReceived parses the data map,
 * reads a nested "aps" JSON string and passes its title, body and subtitle to createActivityNoti.
 * That method fetches the notification manager on first use, registers the channel on Android O
 * and later, and posts under a static counter so each message gets its own entry.
 */
package com.selvevex.hootie.service.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selvevex.hootie.R;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MYFIREbase";
    /**
     * notifManager is fetched on the first post and reused on every later call.
     */
    private NotificationManager notifManager,mNotificationManager;
    NotificationCompat.Builder  builder;
    public static int NOTIFICATION_ID;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("NotificationData", remoteMessage+" ");
        System.out.println("remote message=="+remoteMessage);
        // Data-map values are strings, so "aps" arrives as JSON text and has to be parsed a second
        // time below.
        JSONObject jsnobj = new JSONObject(remoteMessage.getData());
        Log.e("NotificationData", jsnobj.toString()+" ");
        try {
            JSONObject aps = new JSONObject(jsnobj.getString("aps"));

            String id="";
            // If neither id nor property_id is present, getString throws, and the catch below logs
            // the error and drops the message.
            if (aps.has("id"))
                id = aps.getString("id").toString();
            else
                id = aps.getString("property_id").toString();
            aps.has("type");

            // optString yields "" for absent keys, so a payload without a title or subtitle still
            // posts, with empty text.
            createActivityNoti(aps.optString("title"), aps.optString("body"), aps.optString("subtitle"), aps.optString("image"), this);
        } catch (Exception e){
            Log.e("NotificationData", "message not shown", e);
        }
    }

    public void createActivityNoti(String Title, String Des, String subtitle, String image, Context context) {
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        String channelId = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Posting on O and later needs the channel to exist; registering the same id again on
            // each call only refreshes its name.
            notifManager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.wn)
                .setContentTitle(Title)
                .setContentText(Des)
                .setSubText(subtitle)
                .setAutoCancel(true);
        // Post-increment: the first post uses id 0, the next uses 1, and so on, so earlier
        // notifications are not replaced.
        notifManager.notify(NOTIFICATION_ID++, builder.build());
    }
}

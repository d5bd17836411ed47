/*
 * Runs as a started Android service that keeps the app's shared socket connection open. Each start
 * attaches listeners to HootieApp.mSocket and connects it, and onDestroy detaches them. The
 * listeners receive whatever arguments the server sends with an event, and most of them only log.
 * State such as roomid and the reconnect flag lives in the service instance.
 */
package com.selvevex.hootie.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.selvevex.hootie.activity.HootieApp;
import com.selvevex.hootie.utils.AppConstants;

import io.socket.client.IO;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Socket;

import org.json.JSONObject;

public class SocketIO extends Service {
    public static Socket mSocket;
    String roomid;
    boolean previoslyConnected;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("onStartCommand", "socketio");

        try {
            IO.Options opt = new IO.Options();
            // Only these two listeners are registered, once however often the service is started;
            // the others in this class are never attached here.
            HootieApp.mSocket.off(AppConstants.onlineUser, onlineUser).on(AppConstants.onlineUser, onlineUser);
            HootieApp.mSocket.off(AppConstants.m_userTabTotalChatCount, m_userTabTotalChatCount).on(AppConstants.m_userTabTotalChatCount, m_userTabTotalChatCount);
            HootieApp.mSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("socket io exception", e.toString());
        }

        // Returns Service's default start mode, leaving it to the platform whether the service is
        // recreated after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Removes only these two listener instances, so other handlers registered elsewhere on the
        // same socket stay attached.
        HootieApp.mSocket.off(AppConstants.onlineUser, onlineUser);
        HootieApp.mSocket.off(AppConstants.m_userTabTotalChatCount, m_userTabTotalChatCount);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding: clients only start and stop this service.
        return null;
    }

    private Emitter.Listener previouslyConnected = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            Log.e("args_Listener", args.length + " ");

            // The first connect only marks the flag; later connects ask for a reconnection
            if (previoslyConnected) {

                // Emits on this class's static mSocket, not on the HootieApp.mSocket used above.
                SocketIO.mSocket.emit("reconnection", "");

            } else
                previoslyConnected = true;

        }


    };

    private Emitter.Listener m_updateUser = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            Log.e("args_m_updateUser", args.length + " " + args[0]);



            try {
                // Expects args[0] to be JSON text whose "room" value is an object holding room_id;
                // for {"room":{"room_id":"7"}}, roomid becomes "7". A missing key or malformed
                // text throws JSONException, which the catch only prints, leaving roomid as it
                // was.
                JSONObject obj = new JSONObject(args[0].toString());

                JSONObject roomObject = new JSONObject(obj.getString("room"));
                Log.e("roomid", roomObject.getString("room_id"));
                roomid = roomObject.getString("room_id");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Emitter.Listener updateUserChat = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            Log.e("args_updateUserChat", args.length + " " + args[0]);

        }
    };


    private Emitter.Listener m_exhibitorTabTotalChatCount = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            Log.e("args_m_exhibitorCount", args.length + " " + args[0]);
        }
    };

    private Emitter.Listener userconnected = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            Log.e("args_userconnected", args[0].toString() + " ");

        }
    };
    private Emitter.Listener onlineUser = new Emitter.Listener() {

        @Override
        public void call(Object... args) {

            // Reads args[0], so an event with no arguments throws ArrayIndexOutOfBoundsException
            // inside the listener.
            Log.e("args_onlineUsers", args.length + " " + args[0] + " " + args.toString());

        }
    };


    private Emitter.Listener m_userTabTotalChatCount = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            Log.e("m_userTabTotalChatCount", args.length + " " + args[0]);
        }
    };
}

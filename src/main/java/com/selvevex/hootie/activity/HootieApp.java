/*
 * Runs at process start: it stores the Application in a static field and opens one Socket.IO
 * connection, held in the public static mSocket for the whole process. A connect listener emits
 * "reconnection" on every connect after the first, and a boolean field tracks whether that first
 * connect has happened. A "userconnected" listener only logs. If creating or wiring the socket
 * throws, the error is logged and startup continues.
 */
package com.selvevex.hootie.activity;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class HootieApp extends Application {

    Context mContext;
    private static HootieApp hootieApp;
    /**
     * Starts false and becomes true on the first connect event. It lives as long as the process
     * does and is never reset.
     */
    boolean previoslyConnected;
    public static Socket mSocket;

    // Emits "reconnection" on every connect after the first one
    private Emitter.Listener previouslyConnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("args Listener", args.length + " ");

            if (previoslyConnected) {
                mSocket.emit("reconnection", "");
            } else
                previoslyConnected = true;
        }
    };

    private Emitter.Listener userconnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Reads the first argument, so each "userconnected" event is expected to carry at
            // least one.
            Log.e("userconnected", args[0].toString() + " ");
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        hootieApp = this;

        IO.Options opts = new IO.Options();
        try {
            mSocket = IO.socket("https://chat-backend.example:8100", opts);
            // Both listeners are registered before connect is called, so the first connect event
            // cannot be missed.
            mSocket.on(Socket.EVENT_CONNECT, previouslyConnected);
            mSocket.on("userconnected", userconnected);
            mSocket.connect();
        } catch (Exception e) {
            Log.e("userconnected exception", e.toString());
            e.printStackTrace();
        }

        //For network on main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}

/*
 * Stand-in for the chat backend the app's socket talks to (HootieApp: Socket.IO at
 * https://chat-backend.example:8100), which can't be had here. A netty-socketio server on
 * 127.0.0.1:8100 with a self-signed certificate for chat-backend.example
 * (stubs/data/chat-keystore.p12) answers the events of activity/Chat.java: m_createroom finds or
 * makes the room of the two users and answers m_updateUser with it and its history, adduser joins
 * the room (joinRoom), sendToUserChat stores the message in the room its room_id names and sends
 * updateUserChat to that room.
 * Another user is played by a second Socket.IO client. ChatStub.start() starts it once per JVM.
 */
package com.selvevex.hootie.stubs;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class ChatStub {

    private static final String STARTED = "hootie.chatstub";

    private final Map<String, Map<String, Object>> rooms = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> chats = new HashMap<>();

    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(8100);
            config.setSSLProtocol("TLS");
            config.setKeyStoreFormat("PKCS12");
            config.setKeyStorePassword("changeit");
            try {
                config.setKeyStore(new FileInputStream("stubs/data/chat-keystore.p12"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            config.getSocketConfig().setReuseAddress(true);
            SocketIOServer server = new SocketIOServer(config);
            ChatStub stub = new ChatStub();
            server.addEventListener("m_createroom", Map.class, (client, data, ack) -> stub.createRoom(client, data));
            server.addEventListener("adduser", Map.class, (client, data, ack) -> stub.addUser(client, data));
            server.addEventListener("sendToUserChat", Map.class, (client, data, ack) -> stub.send(server, data));
            // The upgrade probe (a ping while still polling) frees the pending poll with one NOOP. A client
            // that got it before the probe's answer polls again and waits for that poll to end before it
            // upgrades, so, as engine.io servers do, a NOOP follows every 100 ms until it has upgraded.
            server.addPingListener(ChatStub::releasePoll);
            try {
                server.start();
            } catch (Exception e) {
                server.stop();
                if (!(e instanceof BindException)) {
                    throw e;
                }
                // The port is taken: another process already runs the stand-in.
                System.setProperty(STARTED, "elsewhere");
                return;
            }
            System.setProperty(STARTED, "here");
        }
    }

    private static void releasePoll(SocketIOClient client) {
        if (client.isChannelOpen() && client.getTransport() == Transport.POLLING) {
            ((NamespaceClient) client).getBaseClient().send(new Packet(PacketType.NOOP), Transport.POLLING);
            CompletableFuture.delayedExecutor(100, TimeUnit.MILLISECONDS).execute(() -> releasePoll(client));
        }
    }

    /** The room of the payload's two users (from_user_id or fromUserId, and toUserId), made on first use. */
    private Map<String, Object> room(Map<?, ?> data) {
        int from = Integer.parseInt(String.valueOf(data.containsKey("from_user_id") ? data.get("from_user_id") : data.get("fromUserId")));
        int to = Integer.parseInt(String.valueOf(data.get("toUserId")));
        String pair = Math.min(from, to) + "-" + Math.max(from, to);
        return rooms.computeIfAbsent(pair, p -> {
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("room_id", rooms.size() + 1);
            room.put("access_key", data.get("access_key") != null ? data.get("access_key") : "room-" + p);
            chats.put((String) room.get("access_key"), new ArrayList<>());
            return room;
        });
    }

    private synchronized void createRoom(SocketIOClient client, Map<?, ?> data) {
        Map<String, Object> room = room(data);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("room", room);
        reply.put("chatRoom", Map.of("Chats", new ArrayList<>(chats.get(room.get("access_key")))));
        client.sendEvent("m_updateUser", reply);
    }

    private synchronized void addUser(SocketIOClient client, Map<?, ?> data) {
        Map<String, Object> room = room(data);
        client.joinRoom((String) room.get("access_key"));
        client.sendEvent("joinRoom", room);
    }

    /** Stores the message in the room its room_id names and sends it there; one for no known room is dropped. */
    private synchronized void send(SocketIOServer server, Map<?, ?> data) {
        String key = null;
        for (Map<String, Object> room : rooms.values()) {
            if (String.valueOf(room.get("room_id")).equals(String.valueOf(data.get("room_id")))) {
                key = (String) room.get("access_key");
            }
        }
        if (key == null) {
            return;
        }
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("from_user_id", Integer.parseInt(String.valueOf(data.get("from_user_id"))));
        chat.put("message", data.get("message"));
        chat.put("type", "text");
        chat.put("thumb_path", "");
        chats.get(key).add(chat);
        server.getRoomOperations(key).sendEvent("updateUserChat", Map.of("from_user_id", chat.get("from_user_id"), "message", chat.get("message")));
    }
}

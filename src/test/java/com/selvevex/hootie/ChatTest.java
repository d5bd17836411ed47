/*
 * Robolectric tests drive the Chat screen against a chat server started once for the class and an
 * API reset before each test. Chat's traffic goes over the static HootieApp.mSocket, which is
 * disconnected after every test; the history test also opens a second socket.io client of its own
 * to act as the contact. openChat signs in, stores event 1 and builds Chat with the contact's
 * JSON, shown reads each bubble's side and text from the adapter, and joined reads Chat's private
 * access-key field by reflection to tell when the room has answered. The other tests cover sending
 * before the room answers, the socket service's listener, Profile's Chat button and the photo
 * attachment flow.
 */
package com.selvevex.hootie;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvevex.hootie.activity.Chat;
import com.selvevex.hootie.activity.HootieApp;
import com.selvevex.hootie.activity.Profile;
import com.selvevex.hootie.model.chat.ChatData;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.service.SocketIO;
import com.selvevex.hootie.stubs.ChatStub;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10, J11: the Chat screen against the chat stand-in, and Profile's Chat button. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Ana (201), Erin's chat contact at event 1 in the API seed, as the chat list's row sends her. */
    private static final String ANA = "{\"id\":201,\"username\":\"Ana Lopez\",\"image\":\"https://app-server.example:3685/uploads/ana.png\","
            + "\"company_name\":\"Blue Ocean Hotels\",\"last_message\":\"See you at booth A12!\",\"online\":\"Y\",\"room_access_key\":\"room-11-201\"}";

    /**
     * Runs once before any test, so every socket in the class connects to the same chat server.
     */
    @BeforeClass
    public static void startChat() {
        ChatStub.start();
    }

    @Before
    public void setUp() {
        Stubs.freshApi();
    }

    @After
    public void tearDown() {
        // mSocket is static and outlives each test; disconnecting it here keeps one test's
        // connection from carrying into the next.
        HootieApp.mSocket.disconnect();
    }

    /** Erin signs in, event 1 is stored as its row stores it, and Chat opens with the contact. */
    private static Chat openChat() {
        // The event id is stored before Chat is built, so the screen starts with it.
        Activity login = Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        AppPreferenceUtils.setEId(login, "1");
        return Robolectric.buildActivity(Chat.class, new Intent().putExtra("user_data", ANA)).setup().get();
    }

    /** The messages shown, each as "me: " or "them: " by its bubble's side. */
    private static List<String> shown(Chat chat) {
        // Each row is built from the adapter with no recycled view, so rows scrolled out of sight
        // are read too.
        ListView list = chat.findViewById(R.id.listView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LinearLayout bubble = (LinearLayout) list.getAdapter().getView(i, null, list);
            // The mask keeps START/END and drops vertical bits, so END|CENTER_VERTICAL still reads
            // as "me: ".
            out.add(((bubble.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END ? "me: " : "them: ") + ((TextView) bubble.findViewById(R.id.txt_msg)).getText());
        }
        return out;
    }

    /** Chat takes the room's access key on the socket thread just after it lists the history. */
    private static boolean joined(Chat chat) {
        // The field is private, hence reflection; a missing field fails the test as an
        // AssertionError instead of reading as not joined.
        try {
            java.lang.reflect.Field key = Chat.class.getDeclaredField("accesss_key");
            key.setAccessible(true);
            return key.get(chat) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject fromAna(String roomId, String message) {
        // Builds a message sent from the contact into roomId; the first argument matches the
        // room_access_key in the contact JSON.
        return AppConstants.CreateSendJson("room-11-201", roomId, "11", "Erin Vale", "", "201", "Ana Lopez", "", "ana@blueocean.example", "1", message, 0, "");
    }

    @Test
    public void j10ChatShowsHistorySendsAndReceives() {
        // The nanosecond tag makes this run's messages unique, so history left on the server by an
        // earlier run cannot satisfy the waits.
        String tag = " " + System.nanoTime();
        // Ana plays the other user of the room on her own socket, as her app would.
        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection instead of sharing one with the app's
        // socket, keeping the two users separate.
        options.forceNew = true;
        Socket ana = IO.socket(java.net.URI.create("https://chat-backend.example:8100"), options);
        String[] room = new String[1];
        List<String> heard = new CopyOnWriteArrayList<>();
        // The joinRoom reply carries the room id that the contact's later messages must name.
        ana.on(AppConstants.joinRoom, args -> room[0] = ((JSONObject) args[0]).optString(AppConstants.room_id));
        ana.on(AppConstants.updateUserChat, args -> heard.add(((JSONObject) args[0]).optString(AppConstants.message)));
        ana.connect();
        ana.emit(AppConstants.adduser, AppConstants.CreateRoomJson("room-11-201", "11", "Erin Vale", "", "201", "Ana Lopez", "", "ana@blueocean.example", "1", "Blue Ocean Hotels"));
        Stubs.waitFor(() -> room[0] != null);
        // The contact hearing its own message shows the server took it before Chat opens, so it
        // must appear in Chat's history.
        ana.emit(AppConstants.sendToUserChat, fromAna(room[0], "Hello from Ana" + tag));
        Stubs.waitFor(() -> heard.contains("Hello from Ana" + tag));

        List<Object> updates = new CopyOnWriteArrayList<>();
        // Collected only for the failure text below, to tell whether the app socket received
        // m_updateUser.
        HootieApp.mSocket.on(AppConstants.m_updateUser, updates::add);
        Chat chat = openChat();
        // Both the history entry and the access key are needed, since sending before the key is
        // set is refused; the second lambda builds the failure text.
        Stubs.waitFor(() -> shown(chat).contains("them: Hello from Ana" + tag) && joined(chat), () -> "for the history and key: shown " + shown(chat)
                + ", key set " + joined(chat) + ", app socket connected " + HootieApp.mSocket.connected() + ", m_updateUser received " + updates.size());
        EditText text = chat.findViewById(R.id.typetext);
        text.setText("Hi Ana" + tag);
        chat.findViewById(R.id.send).performClick();
        // The sent message is listed at once, before any server round trip.
        assertTrue(shown(chat).contains("me: Hi Ana" + tag));
        Stubs.waitFor(() -> heard.contains("Hi Ana" + tag));

        ana.emit(AppConstants.sendToUserChat, fromAna(room[0], "Welcome" + tag));
        Stubs.waitFor(() -> shown(chat).contains("them: Welcome" + tag));
        ana.disconnect();

        int count = shown(chat).size();
        // Whitespace-only text counts as empty: a toast asks for input and no bubble is added.
        text.setText("   ");
        chat.findViewById(R.id.send).performClick();
        assertEquals("Please input some text...", ShadowToast.getTextOfLatestToast());
        assertEquals(count, shown(chat).size());
    }

    @Test
    public void j10NothingIsSentBeforeTheRoomAnswersAndTheSocketServiceListensOnce() {
        Activity login = Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        AppPreferenceUtils.setEId(login, "1");
        // With the socket disconnected before Chat opens, the room never answers and the access
        // key stays unset.
        HootieApp.mSocket.disconnect();
        Chat chat = Robolectric.buildActivity(Chat.class, new Intent().putExtra("user_data", ANA)).setup().get();
        ((EditText) chat.findViewById(R.id.typetext)).setText("Hi Ana");
        chat.findViewById(R.id.send).performClick();
        assertEquals("Joining the chat, please try again...", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(chat).isEmpty());

        // Two start commands on one service instance must still leave a single onlineUser
        // listener; destroying the service removes it.
        ServiceController<SocketIO> socketService = Robolectric.buildService(SocketIO.class).create().startCommand(0, 1).startCommand(0, 2);
        assertEquals(1, HootieApp.mSocket.listeners(AppConstants.onlineUser).size());
        socketService.destroy();
        assertTrue(HootieApp.mSocket.listeners(AppConstants.onlineUser).isEmpty());
    }

    @Test
    public void profileChatButtonOpensChatWithTheLead() {
        // A lead as Profile receives it, built from JSON through Gson.
        LeadsList lead = new Gson().fromJson("{\"id\":203,\"fname\":\"Chloe\",\"lname\":\"Martin\",\"company_name\":\"UrbanCo\",\"image\":\"chloe.png\"}", LeadsList.class);
        Profile profile = Robolectric.buildActivity(Profile.class, new Intent().putExtra(AppConstants.LeadData, lead)).setup().get();
        profile.findViewById(R.id.btn_chat).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(Chat.class.getName(), next.getComponent().getClassName());
        // The contact travels as JSON under "user_data", the extra the other tests pass; first and
        // last name arrive joined by a space.
        ChatData user = new Gson().fromJson(next.getStringExtra("user_data"), ChatData.class);
        assertEquals(203, (int) user.getId());
        assertEquals("Chloe Martin", user.getUsername());
        assertEquals("UrbanCo", user.getCompanyName());
        // Only the file-name end of the image is checked, since anything may precede it.
        assertTrue(user.getImage().endsWith("chloe.png"));
    }

    @Test
    public void j11PinAsksPermissionsThenKeepsTakenPhoto() {
        Chat chat = openChat();
        // The camera alone is not enough: storage is asked for again, with no picker yet.
        shadowOf(chat.getApplication()).grantPermissions(CAMERA);
        chat.findViewById(R.id.img_pin).performClick();
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, CAMERA), Arrays.asList(shadowOf(chat).getLastRequestedPermission().requestedPermissions));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(chat.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.img_pin).performClick();
        // Once both are granted the chooser appears; item 0 takes a photo.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Take Photo", "Choose from Library", "Cancel"), Arrays.asList(shadowOf(choice).getItems()));
        shadowOf(choice).clickOnItem(0);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result hands back a 64x48 bitmap in the "data" extra, which Chat writes out
        // as a .jpg.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // Exactly one non-empty .jpg under external storage shows the photo was kept.
        File[] kept = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, kept.length);
        assertFalse(kept[0].length() == 0);
    }
}

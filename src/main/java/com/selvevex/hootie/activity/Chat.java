/*
 * Runs a one-to-one chat screen over the shared socket in HootieApp.mSocket. onCreate starts the
 * SocketIO service and parses the chat partner from the JSON extra "user_data". It then registers
 * three socket listeners and emits m_createroom and adduser with the same room payload. The
 * m_updateUser reply supplies room_id and access_key, fills in the message history and emits
 * adduser again. SendMessage will not send until that access key has arrived. Messages from the
 * other user arrive through updateUserChat. Every change to the message list happens on the UI
 * thread, on the list that ChatAdepter also reads. Images picked from the camera or the gallery
 * are saved to a file, and the file's path is passed to Utills.ConvertImageToBase.
 */
package com.selvevex.hootie.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.ChatAdepter;
import com.selvevex.hootie.model.ChatModel;
import com.selvevex.hootie.model.chat.ChatData;
import com.selvevex.hootie.service.SocketIO;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Chat extends AppCompatActivity {

    @BindView(R.id.img_pin)
    ImageView img_pin;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.typetext)
    EditText typetext;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.typeMessagelayout)
    LinearLayout typeMessagelayout;
    @BindView(R.id.listView)
    ListView listView;
    private Context mContext;
    private Typeface monostSemiBold, monostRegular;
    /**
     * This list is shared with the adapter, so socket callbacks append to it on the UI thread,
     * where the adapter is notified.
     */
    private List<ChatModel> chatModel = new ArrayList<>();
    /**
     * Results of the latest checkSelfPermission calls made in CheckPermission. They are refreshed
     * on each call.
     */
    private int write_permission;
    private int camera_permission;
    /**
     * Path of the last image handled. BySdcard first sets it to the picked file and then to its
     * scaled copy. ByCamera sets it to the saved JPEG.
     */
    private String filepath;

    private static int PERMISSION_REQUEST_CODE = 1;
    private int permission;
    /**
     * These two request codes tell onActivityResult which of the two startActivityForResult calls
     * in SelectImage has returned.
     */
    private static final int REQUEST_CAMERA = 1888;
    private static final int SELECT_FILE = 1889;
    /**
     * The chat partner, parsed from the user_data JSON. Its room access key, id, username and
     * image go into every room and send payload.
     */
    ChatData users;

    ChatAdepter mAdapter;
    /**
     * Stays null until m_updateUser has parsed the room. The value is written on the socket's
     * thread and read on the UI thread in SendMessage.
     */
    private String accesss_key;
    /**
     * Set from the room object in m_updateUser before accesss_key is set. It is sent with every
     * outgoing message.
     */
    String room_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        getSupportActionBar().hide();
        // Keeps the soft keyboard hidden when the screen opens, until the user taps the input
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = this;
        ButterKnife.bind(this);
        Intent i = new Intent(mContext, SocketIO.class);
        startService(i);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        // Concatenating with a space means a missing extra is logged as "null " instead of
        // throwing.
        Log.e("chatac", getIntent().getStringExtra("user_data") + " ");

        Gson gson = new Gson();

        // SetData uses users, so it runs only when the extra was present and has been parsed.
        if (getIntent().hasExtra("user_data")) {
            users = gson.fromJson(getIntent().getStringExtra("user_data"), ChatData.class);
            SetData();
        }
        Log.e("getEmail",""+ AppPreferenceUtils.getEmailId(mContext));
        // The adapter wraps the same chatModel list object, so rows added to chatModel appear
        // after notifyDataSetChanged without making a new adapter.
        mAdapter = new ChatAdepter(mContext, chatModel);
        // ALWAYS_SCROLL moves the list to the newest row whenever the data changes, which keeps
        // the latest message in view.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(mAdapter);


        // The listeners are registered before the emits below, so a quick reply to m_createroom
        // cannot arrive before its handler is in place.
        HootieApp.mSocket.on(AppConstants.m_updateUser, m_updateUser);
        HootieApp.mSocket.on(AppConstants.joinRoom, joinRoom);
        HootieApp.mSocket.on(AppConstants.updateUserChat, updateUserChat);
            // Both emits carry the same CreateRoomJson payload: the partner's room key, id, name
            // and image, followed by this user's id, full name, image URL (image path plus profile
            // file name), email, EId and company.
            HootieApp.mSocket.emit(AppConstants.m_createroom, AppConstants.CreateRoomJson(users.getRoom_access_key(), users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(this), AppPreferenceUtils.getUserFullName(this), AppPreferenceUtils.getImagePath(mContext) +AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmailId(this),AppPreferenceUtils.getEId(this),AppPreferenceUtils.getCompany(this)));
            // adduser is sent a second time from m_updateUser once the room details have arrived.
            HootieApp.mSocket.emit(AppConstants.adduser, AppConstants.CreateRoomJson(users.getRoom_access_key(), users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(this), AppPreferenceUtils.getUserFullName(this), AppPreferenceUtils.getImagePath(mContext) +AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmailId(this),AppPreferenceUtils.getEId(this),AppPreferenceUtils.getCompany(this)));


    }

    private void SetData() {
        // The dp drawable is shown while the partner's image is loading.
        Glide.with(mContext).load(users.getImage()).apply(new RequestOptions().placeholder(R.drawable.dp)).into(img_avatar);
        // Only the header's typeface is set here. The header text is not filled in this method.
        tv_header.setTypeface(monostSemiBold);
    }


    /**
     * Butter Knife attaches this method to img_back during bind.
     */
    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

    /**
     * Whitespace-only input, or any before the room has answered, is rejected with a toast.
     * Otherwise the message is added locally as our own (the true flag) before it is sent.
     */
    public void SendMessage(View view) {
        if (typetext.getText().toString().trim().equals("")) {
            Toast.makeText(mContext, "Please input some text...", Toast.LENGTH_SHORT).show();
        } else if (accesss_key == null) {
            Toast.makeText(mContext, "Joining the chat, please try again...", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("123456imagepath", users.getImage());
            // The true flag marks the row as our own. The partner's image URL is stored on it as
            // its fourth value.
            ChatModel model = new ChatModel(typetext.getText().toString(), true, AppConstants.text, users.getImage());
            chatModel.add(model);
            // accesss_key and room_id come from the m_updateUser reply; nothing is sent before it.
            HootieApp.mSocket.emit(AppConstants.sendToUserChat, AppConstants.CreateSendJson(accesss_key, room_id, users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(mContext), AppPreferenceUtils.getUserFullName(mContext), AppPreferenceUtils.getImagePath(mContext) +AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmailId(mContext),AppPreferenceUtils.getEId(mContext), typetext.getText().toString(), Utills.GetCurrenTime(),""));
            typetext.setText("");
            // When an adapter is already attached it is just refreshed. Otherwise a new one is
            // built over the same list and attached with the same scroll mode.
            if (listView.getAdapter() != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new ChatAdepter(mContext, chatModel);
                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                listView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The picker opens only if both permissions are already granted. Otherwise CheckPermission
     * shows the request, and the user has to tap again after granting.
     */
    public void UploadImage(View view) {
        if (CheckPermission()) {
            SelectImage();
        }
    }

    private void SelectImage() {
        // onClick compares the chosen item by its text, so these labels and the comparisons below
        // must change together.
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Upload Profile Picture");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The gallery pick is wrapped in a chooser, and its result returns to
                // onActivityResult under SELECT_FILE.
                if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(
                            Intent.createChooser(intent, "Select file"),
                            SELECT_FILE);
                } else if (items[item].equals("Take Photo")) {
                    // No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail
                    // bitmap in the "data" extra, and ByCamera reads that.
                    Intent intent = new Intent(
                            android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * True only when both storage (write_permission) and camera (camera_permission) are granted.
     */
    private boolean CheckPermission() {
        write_permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera_permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        // Both permissions must be granted. If either is missing, false is returned and both are
        // requested again together.
        if (write_permission == PackageManager.PERMISSION_GRANTED && camera_permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermission();
            return false;
        }
    }

    private void requestPermission() {
        // Both permissions are requested in one dialog under PERMISSION_REQUEST_CODE, even when
        // one of them is already granted.
        ActivityCompat.requestPermissions(Chat.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    private void Preparedata() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns another result code and is ignored. Only RESULT_OK
        // is sent on to the two handlers.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                ByCamera(data);
            } else if (requestCode == SELECT_FILE) {
                BySdcard(data);
            }
        }
    }

    public void BySdcard(Intent data) {
        // The content URI is turned into a file path by reading the MediaStore DATA column from
        // the first row of the query.
        Uri uri = data.getData();
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();
        filepath = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        // The scaled copy is written into the public DCIM directory, not next to the original.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Bitmap bm = BitmapFactory.decodeFile(filepath);
        if (bm == null) {
            Toast.makeText(mContext, "The picked image can't be read", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap is scaled to exactly 320x480 whatever its shape, with no filtering. For
        // example, a 1080x1920 source is shrunk by about 0.296 in width and 0.25 in height, so it
        // comes out stretched.
        Bitmap scaled = Bitmap.createScaledBitmap(bm, 320, 480, false);
        // Naming the file by the current time in milliseconds gives each save a new file.
        File sdCardFile = new File(file, System.currentTimeMillis() + ".png");
        filepath = sdCardFile.getPath();
        try (FileOutputStream outputStream = new FileOutputStream(sdCardFile)) {
            // PNG is lossless, so the quality value 70 has no effect on this output.
            scaled.compress(Bitmap.CompressFormat.PNG, 70, outputStream);
            outputStream.flush();
            // Both bitmaps are recycled only after the scaled copy has been written, because
            // compress still reads scaled.
            bm.recycle();
            scaled.recycle();
        } catch (Exception e) {
            Toast.makeText(mContext, "The image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes the path of the scaled copy, not the original file.
        Utills.ConvertImageToBase(filepath);
    }

    public void ByCamera(Intent data) {
        // The capture result carries a bitmap, not a file, so it is compressed and written to a
        // file here.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream baytearray = new ByteArrayOutputStream();
        // The thumbnail is compressed to JPEG at quality 70 into memory first. The bytes are
        // written to disk below.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 70, baytearray);
        // The file goes into the root of external storage and is named by the current time in
        // milliseconds with a .jpg ending.
        File destination = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), System.currentTimeMillis() + ".jpg");
        filepath = destination.getAbsolutePath().toString();
        try {
            // Any failure here is ignored, because the FileOutputStream below creates the file
            // itself and reports its own error.
            destination.createNewFile();
        } catch (Exception e) {
        }
        try (FileOutputStream fo = new FileOutputStream(destination)) {
            fo.write(baytearray.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "The image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Utills.ConvertImageToBase(filepath);

    }

    /**
     * Runs on the socket's thread for each incoming chat message. The first argument is parsed as
     * a JSON object.
     */
    private Emitter.Listener updateUserChat = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("args_updateUserChat", args.length + " " + args[0].toString() + " " + args[0]);
            String data = args[0].toString();

            try {
                JSONObject jsonObject = new JSONObject(data);
                // Messages sent from this user's own id are skipped. SendMessage already added
                // those rows locally, so one that comes back here is not shown twice.
                if (jsonObject.getInt(AppConstants.from_user_id) != Integer.parseInt(AppPreferenceUtils.getUserId(Chat.this))) {
                    // Incoming rows are always stored as text with an empty thumb path, whatever
                    // the payload holds.
                    ChatModel model = new ChatModel(jsonObject.getString("message"), false, AppConstants.text,"");
                    // The row is built on the socket thread, but it is added on the UI thread
                    // because the adapter reads the list there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatModel.add(model);
                            if (listView.getAdapter() != null) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter = new ChatAdepter(mContext, chatModel);
                                listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                listView.setAdapter(mAdapter);
                            }

                        }
                    });

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The join-room reply is only logged. Nothing on the screen changes.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("args_m_joinRoom", args.length + " " + args[0].toString() + " " + args[0]);


        }
    };
    /**
     * Handles the room reply. It carries the room object and, optionally, a chatRoom that holds
     * earlier messages.
     */
    private Emitter.Listener m_updateUser = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("args_m_updateUser", args.length + " " + args[0].toString() + " " + args[0]);
            try {
                JSONObject jsonObject = new JSONObject(args[0].toString());

                // If the reply has no room object, getJSONObject throws and the catch skips
                // everything below. accesss_key then stays null and sending stays blocked.
                JSONObject roomObject = jsonObject.getJSONObject(AppConstants.room);
                room_id = roomObject.getString(AppConstants.room_id);

                Log.e("room_idroom_id", room_id + " " + roomObject.getString(AppConstants.room_id));

                // Without a chatRoom entry no history is loaded, but the access key is still read
                // further down.
                if (jsonObject.has(AppConstants.chatRoom)) {


                    Log.e("args_mchatRoom if", args.length + " " + args[0].toString() + " " + args[0]);
                    JSONObject chatRoomObject = jsonObject.getJSONObject(AppConstants.chatRoom);
                    if (chatRoomObject.has(AppConstants.Chats)) {

                        JSONArray jsonArray = chatRoomObject.getJSONArray(AppConstants.Chats);
                        // History is built in a local list on the socket thread and added to
                        // chatModel in one step on the UI thread.
                        final List<ChatModel> history = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject chatObject = jsonArray.getJSONObject(i);
                            Log.e("jsonObject1", chatObject.toString());
                            // getString throws if an entry lacks thumb_path. The catch then stops
                            // the whole loop, and none of the history is added.
                            Log.e("jsonObject123", chatObject.getString(AppConstants.thumb_path));
                            ChatModel chatModel1;
                            // The numeric from_user_id is turned into text to match the stored
                            // user id. For example, 42 becomes "42", which equals a saved id of
                            // "42", so the row is marked as our own.
                            if (Integer.toString(chatObject.getInt(AppConstants.from_user_id)).equals(AppPreferenceUtils.getUserId(Chat.this))) {


                                chatModel1 = new ChatModel(chatObject.getString(AppConstants.message), true, chatObject.getString(AppConstants.type),chatObject.getString(AppConstants.thumb_path));
                            } else {
                                chatModel1 = new ChatModel(chatObject.getString(AppConstants.message), false, chatObject.getString(AppConstants.type),chatObject.getString(AppConstants.thumb_path));
                            }

                            history.add(chatModel1);

                        }


                        // The list and the adapter change on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chatModel.addAll(history);
                                if (listView.getAdapter() != null) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter = new ChatAdepter(mContext, chatModel);
                                    listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                    listView.setAdapter(mAdapter);
                                }

                            }
                        });
                    }
                } else {
                    Log.e("args_mchatRoom else", args.length + " " + args[0].toString() + " " + args[0]);
                }


                // The access key is read only after the history has been parsed. Any JSON error in
                // the history therefore also leaves accesss_key null.
                accesss_key = roomObject.getString(AppConstants.access_key);
                // With the room known, adduser is emitted again with the same payload as in
                // onCreate.
                HootieApp.mSocket.emit(AppConstants.adduser, AppConstants.CreateRoomJson(users.getRoom_access_key(), users.getId().toString(), users.getUsername(), users.getImage(), AppPreferenceUtils.getUserId(Chat.this), AppPreferenceUtils.getUserFullName(Chat.this), AppPreferenceUtils.getImagePath(mContext) +AppPreferenceUtils.getProfileImage(mContext), AppPreferenceUtils.getEmailId(mContext) , AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getCompany(mContext)));

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    };


}

package com.selvevex.hootie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvevex.hootie.activity.Dashboard;
import com.selvevex.hootie.activity.EventListActivity;
import com.selvevex.hootie.activity.Login;
import com.selvevex.hootie.stubs.ApiStub;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertTrue;

/**
 * Test helpers: the API stand-in with fresh data, sign-in through the app's Login screen, and
 * waiting for a background call's answer to reach the main looper.
 */
public final class Stubs {

    public static final String EXHIBITOR = "erin@acme-widgets.example";
    public static final String EXHIBITOR_PASSWORD = "expo-pass-1";
    public static final String PROCTOR = "paul@conference.example";
    public static final String PROCTOR_PASSWORD = "room-pass-2";

    private Stubs() {
    }

    /** Starts the API stand-in once per JVM and gives it its seed data again. */
    public static void freshApi() {
        ApiStub.start();
        control("/_stub/reset", "");
        // ButterKnife re-enables taps by a message on the main looper, which Robolectric drops
        // between tests; without this a test's first bound tap could be lost.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A test's own call: marks the event paid at the stand-in. */
    public static void markPaid(int eventId) {
        control("/_stub/paid", "eid=" + eventId);
    }

    /** Signs in through the Login screen and waits until it has handed over to the event list. */
    public static Login signIn(String email, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    /** Signs in and opens event 1 (yesterday..tomorrow) as its event list row does. */
    public static Dashboard openEvent(String email, String password) {
        nextStarted(signIn(email, password));
        return openRow(0);
    }

    /** Taps the event list's row, as the user does, and starts the Dashboard it opens. */
    public static Dashboard openRow(int row) {
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > row);
        rows.getChildAt(row).findViewById(R.id.layout_main).performClick();
        return Robolectric.buildActivity(Dashboard.class, nextStarted(list)).setup().get();
    }

    /** A camera frame showing the badge's QR code. */
    public static Bitmap qrFrame(String code) {
        try {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
            Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    frame.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            return frame;
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> "");
    }

    /** Idles the main looper for the given time, so that replies still on their way arrive. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** As above; a timeout also prints the state the supplier tells, to say what was missing. */
    public static void waitFor(BooleanSupplier condition, Supplier<String> state) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out waiting " + state.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the given one started. */
    public static android.content.Intent nextStarted(Activity activity) {
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void control(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://conference-api.example:3685" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(path, connection.getResponseCode() == 200);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
